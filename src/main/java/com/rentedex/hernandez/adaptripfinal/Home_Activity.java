/*
 * Shows the main menu's three buttons in a thin font and sends each click to its own screen with a
 * slide transition. Each click also logs a "click_home_activity" analytics event whose "name"
 * parameter names the button. Back closes the menu with the reverse transition and logs the same
 * event with "button_back".
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.Info.InfoAllOffers;
import com.rentedex.hernandez.adaptripfinal.Info.InfoMain_Activity;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionPlace;

/**
 * Main menu, reached from the code screens: creates a route, opens the information or the offers.
 */
public class Home_Activity extends Activity implements View.OnClickListener {

    /**
     * The three buttons share one listener, this activity, and onClick tells them apart by view
     * id.
     */
    private Button button_create_route, button_info, button_offers;
    private static Typeface font_roboto_thin, font_roboto_regular;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        button_create_route = findViewById(R.id.buttonCreateRoute);
        button_info = findViewById(R.id.buttonInformation);
        button_offers = findViewById(R.id.buttonOffers);

        button_create_route.setOnClickListener(this);
        button_info.setOnClickListener(this);
        button_offers.setOnClickListener(this);

        // Both fonts load from the app's assets on every onCreate into static fields, so all
        // instances share the most recent load; only the thin one is applied here.
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        button_create_route.setTypeface(font_roboto_thin);
        button_info.setTypeface(font_roboto_thin);
        button_offers.setTypeface(font_roboto_thin);

        // Without this the button style may upper-case the labels, so the text shows as written in
        // the layout.
        button_create_route.setAllCaps(false);
        button_info.setAllCaps(false);
        button_offers.setAllCaps(false);

        // Clicks and back presses can only arrive after onCreate returns, so recordLogFirebase
        // always finds this set even though it is assigned last.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void onClick(View view){

        switch (view.getId()) {
            case R.id.buttonCreateRoute:
                startActivity(new Intent(this, QuestionPlace.class));
                // overridePendingTransition only takes effect when called right after
                // startActivity, so it must stay between the start and the log call.
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_create_route");
                break;
            case R.id.buttonInformation:
                startActivity(new Intent(this, InfoMain_Activity.class));
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_info");
                break;
            case R.id.buttonOffers:
                startActivity(new Intent(this, InfoAllOffers.class));
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_offers");
                break;
        }
    }

    /**
     * For example, a tap on Offers logs event "click_home_activity" with name = "button_offers".
     */
    private void recordLogFirebase(String nameButton) {
        Bundle bundle = new Bundle();
        bundle.putString("name",nameButton);
        mFirebaseAnalytics.logEvent("click_home_activity", bundle);
    }

    //Transition back to the previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // This must follow finish() to replace the default closing animation. The event is still
        // logged after finishing, because the activity is not torn down until this method returns.
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
        recordLogFirebase("button_back");
    }
}
