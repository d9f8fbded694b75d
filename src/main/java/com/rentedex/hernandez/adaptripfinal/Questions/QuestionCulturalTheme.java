/*
 * First question screen for cultural routes: it turns the user's theme choice into a route_type
 * code and opens the time question. onCreate binds the title, the page label and five theme
 * buttons, applies fonts, and records this instance in a static field. Every tap goes to onClick,
 * which puts one code in a new intent, starts the next screen with a slide animation and logs the
 * choice. No extras are read from the incoming intent, so route_type begins its journey here.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

public class QuestionCulturalTheme extends Activity implements View.OnClickListener {

    /**
     * These typefaces are shared by all instances and reloaded from assets on every onCreate.
     */
    private static Typeface font_roboto_regular;
    private static Typeface font_roboto_thin;
    /**
     * This field points to the most recently created instance, and each onCreate overwrites it.
     */
    public static Activity question_cultural_theme;

    // Declaration of all the widgets
    private TextView textView_question_cultural_theme;
    private TextView text_number_page;
    private Button architecture_route;
    private Button art_route;
    private Button sea_and_boats_route;
    private Button history_route;
    private Button all_route;
    //firebase//
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_cultural_theme);
        // The instance is published right after the layout is set, before any view is looked up.
        question_cultural_theme=this;

        // The title view is found under the id question_rhythm and the page label under text_1_4.
        // Both get the regular typeface, while the buttons get the thin one.
        textView_question_cultural_theme = (TextView) findViewById(R.id.question_rhythm);
        text_number_page = (TextView) findViewById(R.id.text_1_4);
        architecture_route=(Button) findViewById(R.id.buttonArchitecture);
        art_route=(Button) findViewById(R.id.buttonArt);
        sea_and_boats_route=(Button) findViewById(R.id.buttonSea);
        history_route=(Button) findViewById(R.id.buttonHistory);
        all_route=(Button) findViewById(R.id.buttonAll);
        architecture_route.setOnClickListener(this);
        art_route.setOnClickListener(this);
        sea_and_boats_route.setOnClickListener(this);
        history_route.setOnClickListener(this);
        all_route.setOnClickListener(this);

        // Typeface family initialization
        font_roboto_thin =  Typeface.createFromAsset(getAssets(),"fonts/roboto_thin.ttf");
        font_roboto_regular =  Typeface.createFromAsset(getAssets(),"fonts/roboto_regular.ttf");

        textView_question_cultural_theme.setTypeface(font_roboto_regular);
        text_number_page.setTypeface(font_roboto_regular);
        architecture_route.setTypeface(font_roboto_thin);
        art_route.setTypeface(font_roboto_thin);
        sea_and_boats_route.setTypeface(font_roboto_thin);
        history_route.setTypeface(font_roboto_thin);
        all_route.setTypeface(font_roboto_thin);

        art_route.setAllCaps(false);
        sea_and_boats_route.setAllCaps(false);
        history_route.setAllCaps(false);
        architecture_route.setAllCaps(false);
        all_route.setAllCaps(false);


        //firebase//
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View v){

        // This implicit intent targets the time screen by action string alone. It carries only the
        // route_type added below.
        Intent myIntent = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionTime");

        // Theme codes: history "1", architecture "2", sea "3", art "4", all "0". Each id matches
        // exactly one case, so the order of the cases has no effect. For example, tapping Art
        // sends route_type "4" and logs click_pb_Art.
        switch(v.getId()) {

            case R.id.buttonHistory:
                myIntent.putExtra("route_type", "1");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_History");

                break;
            case R.id.buttonArt:
                myIntent.putExtra("route_type", "4");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_Art");
                break;

            case R.id.buttonArchitecture:
                myIntent.putExtra("route_type", "2");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_Architecture");
                break;

            case R.id.buttonSea:
                myIntent.putExtra("route_type", "3");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_Sea");
                break;

            case R.id.buttonAll:
                myIntent.putExtra("route_type", "0");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_AllCultural");
                break;
            // Nothing happens for clicks from any other view.
            default:
                break;
        }
    }

    /**
     * The event is logged by name only, with an empty bundle and no parameters.
     */
    private void recordLogFirebase(String actionName){
        //--------------Record log firebase-------------//
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(actionName, bundle);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        // Logging happens between finish and overridePendingTransition. Logging neither starts nor
        // finishes an activity, so the back animation still pairs with this finish.
        recordLogFirebase("click_pb_CulturalBack");
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
    }



}
