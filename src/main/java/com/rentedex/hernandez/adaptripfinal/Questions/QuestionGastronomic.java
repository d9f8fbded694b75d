/*
 * First question screen for food routes: it mirrors the cultural theme screen but sends
 * gastronomic route_type codes to the same time question. onCreate binds the title, the page label
 * and five buttons, applies fonts, and records this instance in a static field. onClick puts one
 * code in a new intent, starts the time screen with a slide animation and logs the choice. Back
 * finishes with the reverse animation and logs a separate event.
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

public class QuestionGastronomic extends Activity implements View.OnClickListener {

    /**
     * These typefaces are static, so all instances share them, and every onCreate reloads them
     * from assets.
     */
    private static Typeface font_roboto_regular;
    private static Typeface font_roboto_thin;
    /**
     * This field points to the most recently created instance, and each onCreate overwrites it.
     */
    public static Activity question_gastronomic;

    // Declaration of all the widgets
    private TextView textView_question_gastronomic;
    private TextView text_number_page;
    private Button button_homemade_food;
    private Button button_tapas;
    private Button button_international_food;
    private Button button_sea_food;
    private Button all_route;
    //firebase//
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_gastronomic);
        // The instance is published before the views are bound.
        question_gastronomic=this;


        textView_question_gastronomic = (TextView) findViewById(R.id.question_gastronomic);
        // The page label uses the id text_1_4, the same id the cultural screen uses. Each activity
        // looks it up in its own layout.
        text_number_page = (TextView) findViewById(R.id.text_1_4);
        button_homemade_food = (Button) findViewById(R.id.buttonHomemadeFood);
        button_tapas = (Button) findViewById(R.id.buttonTapas);
        button_international_food = (Button) findViewById(R.id.buttonInternationalFood);
        button_sea_food = (Button) findViewById(R.id.buttonSeaFood);
        // The field all_route is bound to buttonAll, and that button sends the code for all food
        // types.
        all_route=(Button) findViewById(R.id.buttonAll);


        button_homemade_food.setOnClickListener(this);
        button_tapas.setOnClickListener(this);
        button_international_food.setOnClickListener(this);
        button_sea_food.setOnClickListener(this);
        all_route.setOnClickListener(this);

        // Typeface family initialization
        font_roboto_thin =  Typeface.createFromAsset(getAssets(),"fonts/roboto_thin.ttf");
        font_roboto_regular =  Typeface.createFromAsset(getAssets(),"fonts/roboto_regular.ttf");

        textView_question_gastronomic.setTypeface(font_roboto_regular);
        text_number_page.setTypeface(font_roboto_regular);
        button_homemade_food.setTypeface(font_roboto_thin);
        button_tapas.setTypeface(font_roboto_thin);
        button_international_food.setTypeface(font_roboto_thin);
        button_sea_food.setTypeface(font_roboto_thin);
        all_route.setTypeface(font_roboto_thin);

        // With setAllCaps(false) the labels keep their layout casing instead of being forced to
        // uppercase.
        button_homemade_food.setAllCaps(false);
        button_tapas.setAllCaps(false);
        button_international_food.setAllCaps(false);
        button_sea_food.setAllCaps(false);
        all_route.setAllCaps(false);



        //firebase//
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View v){

        // The action string is the same as on the cultural screen. No incoming extras are
        // forwarded, so the only value sent is route_type.
        Intent myIntent = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionTime");

        // Food codes: all "20", homemade "21", tapas "22", international "23", seafood "24". They
        // never overlap the cultural codes 0 to 4, so the value alone shows which theme screen
        // sent it. For example, tapping Tapas sends "22" and logs click_pb_tapas.
        switch(v.getId()) {

            case R.id.buttonAll:
                myIntent.putExtra("route_type", "20");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_allGastronomic");

                break;
            case R.id.buttonHomemadeFood:
                myIntent.putExtra("route_type", "21");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                // The homemade button logs click_pb_traditional, so analytics reports list this
                // choice under that name.
                recordLogFirebase("click_pb_traditional");
                break;

            case R.id.buttonTapas:
                myIntent.putExtra("route_type", "22");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_tapas");
                break;

            case R.id.buttonInternationalFood:
                myIntent.putExtra("route_type", "23");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_internationalFood");
                break;

            case R.id.buttonSeaFood:
                myIntent.putExtra("route_type", "24");
                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_pb_SeaFood");
                break;
            // Nothing happens for clicks from any other view.
            default:
                break;
        }
    }

    /**
     * The event carries only its name, because the bundle stays empty.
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
        // The back animation is set right after finish so that it replaces the default exit
        // transition. The back event is logged afterwards.
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        recordLogFirebase("click_pb_GastronomicBack");
    }



}
