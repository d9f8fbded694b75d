package com.rentedex.hernandez.adaptripfinal.Info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

/**
 * Description Class InfoHotel_Activity
 * It is the activity with the instance that appear the three buttons (tabs)
 * Club H10, Hotel Timetable and Hotel Services
 **/

public class InfoHotel_Activity extends Activity implements View.OnClickListener {
    //Declaration of the buttons
    private Button button_clubH10, button_timetables, button_services;
    /**
     * A static reference to the running instance, set in onCreate; it keeps pointing at this
     * activity after it has finished.
     */
    public static Activity info_hotel_activity;
    //Fonts Roboto
    private static Typeface font_roboto_thin;
    private static Typeface font_roboto_regular;
    //variables for firebase analytics
    public FirebaseAnalytics mFirebaseAnalytics;


    //Method onCreate Activity, set the layout, create and init variables
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.question_hotel);
        //Reference buttons
        button_clubH10 = (Button) findViewById(R.id.buttonClub10);
        button_services = (Button) findViewById(R.id.buttonService);
        button_timetables = (Button) findViewById(R.id.buttonTimetable);
        //set the listener of buttons and pass this class
        button_clubH10.setOnClickListener(this);
        button_services.setOnClickListener(this);
        button_timetables.setOnClickListener(this);
        //save pointer to this activity
        info_hotel_activity = this;
        //load fonts
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        button_clubH10.setTypeface(font_roboto_thin);
        button_services.setTypeface(font_roboto_thin);
        button_timetables.setTypeface(font_roboto_thin);
        //Remove all caps
        button_clubH10.setAllCaps(false);
        button_services.setAllCaps(false);
        button_timetables.setAllCaps(false);
        //Set firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(final View view) {
        //Switch selectable by id
        switch (view.getId()) {
            case R.id.buttonTimetable:
                //call activity InfoHotel_Timetable_Activity
                final Intent intentUni = new Intent(this, InfoHotel_Timetable_Activity.class);
                startActivity(intentUni);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_timetable");
                break;
            case R.id.buttonService:
                //call activity InfoHotel_Services_Activity
                final Intent intentChild = new Intent(this, InfoHotel_Services_Activity.class);
                startActivity(intentChild);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_service");
                break;
            case R.id.buttonClub10:
                //call activity InfoHotel_ClubH10_Activity
                final Intent intent = new Intent(this, InfoHotel_ClubH10_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_clubH10");
            // The Club H10 case has no break and falls through to default, which only breaks, so
            // behaviour is the same.
            default:
                break;
        }
    }
    private void recordLogFirebase(String name){
        Bundle params = new Bundle();
        // All clicks share one event name and are told apart by the "name" parameter.
        params.putString("name",name);
        mFirebaseAnalytics.logEvent("click_hotel_activity",params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after super.onBackPressed and before the closing transition is set, and the
        // back click is logged last.
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        recordLogFirebase("button_back");

    }
}
