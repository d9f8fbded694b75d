/*
 * Lists four hotel services as buttons. Each click opens InfoHotel_Services_Specific_Activity with
 * a "service" extra that picks the layout to show, plays a slide transition and logs a
 * click_hotel_service event. onCreate must run before any click or back press, because it creates
 * the analytics instance that the logging uses. The running instance is also kept in a static
 * field, which onDestroy clears.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

public class InfoHotel_Services_Activity extends Activity implements View.OnClickListener {

    private Button button_romantic_dinner, button_beauty_center, button_palapa, button_vip;
    /**
     * Static, so every instance overwrites the same fonts each time onCreate runs.
     */
    private static Typeface font_roboto_thin, font_roboto_regular;
    /**
     * Points at the most recently created instance; onDestroy resets it only while it still points
     * at the instance being destroyed.
     */
    public static Activity info_hotel_services_activity;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_services);

        button_romantic_dinner = findViewById(R.id.buttonRomanticDinner);
        button_beauty_center = findViewById(R.id.buttonBeautyCenter);
        button_palapa = findViewById(R.id.buttonPalapa);
        button_vip = findViewById(R.id.buttonVip);
        
        button_romantic_dinner.setOnClickListener(this);
        button_beauty_center.setOnClickListener(this);
        button_palapa.setOnClickListener(this);
        button_vip.setOnClickListener(this);

        info_hotel_services_activity = this;
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        // All four buttons use the thin font and keep their text case as written in the layout.
        button_romantic_dinner.setTypeface(font_roboto_thin);
        button_beauty_center.setTypeface(font_roboto_thin);
        button_palapa.setTypeface(font_roboto_thin);
        button_vip.setTypeface(font_roboto_thin);

        button_romantic_dinner.setAllCaps(false);
        button_beauty_center.setAllCaps(false);
        button_palapa.setAllCaps(false);
        button_vip.setAllCaps(false);

        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    
    public void onClick(View view){

        // One intent serves every case, and only the extra differs; a view id not listed below
        // starts nothing.
        Intent i = new Intent(this,InfoHotel_Services_Specific_Activity.class);
        switch (view.getId()) {
            case R.id.buttonRomanticDinner:

                // The extra is a string, so the receiving screen compares text such as "1", not
                // numbers.
                i.putExtra("service", "1");
                startActivity(i);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                //Firebase
                recordLogFirebase("button_romantic_dinner");

                break;
            case R.id.buttonBeautyCenter:
                i.putExtra("service", "2");
                startActivity(i);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_beauty_center");

                break;
            case R.id.buttonPalapa:

                i.putExtra("service", "3");
                startActivity(i);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_palapa");

                break;

            case R.id.buttonVip:
                i.putExtra("service", "3");
                startActivity(i);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_vip");
                break;
        }
    }
    /**
     * Every event has the same name, click_hotel_service, and buttons are told apart by its name
     * parameter.
     */
    private void recordLogFirebase(String nameButton){
        Bundle bundle = new Bundle();
        bundle.putString("name",nameButton);
        mFirebaseAnalytics.logEvent("click_hotel_service", bundle);
    }
    //Transition back to the previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set right after finish, so the back animation replaces the default
        // one.
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
        // Logged after the screen has started closing, under the name button_back.
        recordLogFirebase("button_back");
    }

    @Override
    protected void onDestroy() {
        // Lets go of this instance, unless a newer one has taken its place.
        if (info_hotel_services_activity == this) {
            info_hotel_services_activity = null;
        }
        super.onDestroy();
    }
}
