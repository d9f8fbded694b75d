/*
 * Second question screen: it collects who the user travels with and passes that answer on to the
 * rhythm screen. In onCreate it binds the title, the page label and five choice buttons, and it
 * reads the route type and time budget from the intent that opened it. Each button tap goes
 * through onClick. That method builds an intent, forwards the two received values unchanged, adds
 * a companion code, starts the next screen with a slide animation and logs an analytics event.
 * Pressing back closes the screen with a reverse animation and logs its own event.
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

public class QuestionCompanion extends Activity implements View.OnClickListener {

    /**
     * Both typefaces are static, so every instance of this class shares them. Each onCreate
     * reloads them from assets and replaces the previous objects.
     */
    private static Typeface font_roboto_regular;
    private static Typeface font_roboto_thin;
    /**
     * Holds the most recent instance so other screens can reach it. It is overwritten on every
     * onCreate and cleared when that instance is destroyed.
     */
    public static Activity question_companion;
    /**
     * These hold the answers received from the previous screen. They are kept as strings, are
     * never parsed here, and are copied into every outgoing intent.
     */
    private String selected_route_type;
    private String available_time_in_minutes;

    // Declaration of all the widgets
    private TextView textView_question_companion;
    private TextView text_number_page;
    private Button button_alone;
    private Button button_couple;
    private Button button_group_3;
    private Button button_group_4;
    private Button button_others;
    //firebase//
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_companion);

        textView_question_companion = (TextView) findViewById(R.id.question_companion);
        text_number_page = (TextView) findViewById(R.id.text_2_4);
        button_alone=(Button) findViewById(R.id.buttonAlone);
        button_couple=(Button) findViewById(R.id.buttonCouple);
        button_group_3=(Button) findViewById(R.id.buttonGroup3);
        button_group_4=(Button) findViewById(R.id.buttonGroup4);
        button_others=(Button) findViewById(R.id.buttonOthers);

        button_alone.setOnClickListener(this);
        button_couple.setOnClickListener(this);
        button_group_3.setOnClickListener(this);
        button_group_4.setOnClickListener(this);
        button_others.setOnClickListener(this);

        // getStringExtra returns null for a missing key. putExtra later forwards that null instead
        // of failing, so the next screen must cope with it.
        selected_route_type = getIntent().getStringExtra("route_type");
        available_time_in_minutes=getIntent().getStringExtra("available_time_in_minutes");
        question_companion=this;

        // Typeface family initialization
        font_roboto_thin =  Typeface.createFromAsset(getAssets(),"fonts/roboto_thin.ttf");
        font_roboto_regular =  Typeface.createFromAsset(getAssets(),"fonts/roboto_regular.ttf");

        textView_question_companion.setTypeface(font_roboto_regular);
        text_number_page.setTypeface(font_roboto_regular);
        button_alone.setTypeface(font_roboto_thin);
        button_couple.setTypeface(font_roboto_thin);
        button_group_3.setTypeface(font_roboto_thin);
        button_group_4.setTypeface(font_roboto_thin);
        button_others.setTypeface(font_roboto_thin);


        // With setAllCaps(false) the buttons show their labels in the layout's own casing rather
        // than forced uppercase.
        button_alone.setAllCaps(false);
        button_couple.setAllCaps(false);
        button_group_3.setAllCaps(false);
        button_group_4.setAllCaps(false);
        button_others.setAllCaps(false);

        // The analytics instance is fetched last in onCreate. That order is fine because onClick
        // and onBackPressed cannot run before onCreate returns.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }

    @Override
    public void onClick(View v){

        // This is an implicit intent resolved only by this action string, so the string must match
        // exactly the action the rhythm screen declares. A new intent is built for each tap.
        Intent myIntent = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionRhythm");

        // The cases differ only in companion code and event name: alone "1", couple "2", group 3
        // "3", group 4 "4", others "0". For example, tapping Couple sends companion "2" with the
        // forwarded route_type and time, then logs click_companion_couple.
        switch(v.getId()) {

            case R.id.buttonAlone:
                myIntent.putExtra("available_time_in_minutes",available_time_in_minutes);
                myIntent.putExtra("route_type", selected_route_type);
                myIntent.putExtra("companion", "1");

                startActivity(myIntent);
                // This call comes right after startActivity, so the slide pair replaces the
                // default transition of the screen just started.
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_companion_alone");

                break;
            case R.id.buttonCouple:
                myIntent.putExtra("available_time_in_minutes",available_time_in_minutes);
                myIntent.putExtra("route_type", selected_route_type);
                myIntent.putExtra("companion", "2");

                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_companion_couple");
                break;

            case R.id.buttonGroup3:
                myIntent.putExtra("available_time_in_minutes",available_time_in_minutes);
                myIntent.putExtra("route_type", selected_route_type);
                myIntent.putExtra("companion", "3");

                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_companion_family");

                break;

            case R.id.buttonGroup4:
                myIntent.putExtra("available_time_in_minutes",available_time_in_minutes);
                myIntent.putExtra("route_type", selected_route_type);
                myIntent.putExtra("companion", "4");

                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_companion_family_and_children");

                break;

            case R.id.buttonOthers:
                myIntent.putExtra("available_time_in_minutes",available_time_in_minutes);
                myIntent.putExtra("route_type", selected_route_type);
                myIntent.putExtra("companion", "0");

                startActivity(myIntent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("click_companion_others");
                break;
            // Nothing happens for other views, and only the five buttons register this listener.
            default:
                break;
        }
    }

    /**
     * The event carries only its name, because the bundle is empty and adds no parameters.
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
        // The back animation pair comes right after the screen finishes, so it replaces the
        // default exit transition. The back event is logged after that.
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        recordLogFirebase("click_companion_back");
    }



    @Override
    protected void onDestroy() {
        // Lets go of this instance, unless a newer one has taken its place.
        if (question_companion == this) {
            question_companion = null;
        }
        super.onDestroy();
    }
}
