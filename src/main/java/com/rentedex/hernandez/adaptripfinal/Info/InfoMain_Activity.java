/*
 * Main information menu: five buttons open the hotel, public transport, medical center, phones and
 * code change screens, each with a slide transition, and each click is logged as a
 * click_info_activity event. onCreate loads the layout and fonts, then asks DbHelper whether an
 * unlock code is active, and shows the hotel button only for one specific code. The analytics
 * instance is created at the end of onCreate, so it exists before any click or back press is
 * logged.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.CodeModification_Activity;
import com.rentedex.hernandez.adaptripfinal.DbHelper;
import com.rentedex.hernandez.adaptripfinal.R;

public class InfoMain_Activity extends Activity implements View.OnClickListener  {

    private Button button_hotel, button_transport, button_medical_center, button_phones, button_change_code;
    /**
     * Static fonts shared by all instances; each onCreate reloads them.
     */
    private static Typeface font_roboto_thin, font_roboto_regular;
    /**
     * Static reference to the most recently created instance.
     */
    public static Activity infoMain_Activity;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_info);

        button_hotel = findViewById(R.id.buttonHotel);
        button_transport = findViewById(R.id.buttonPublicTransport);
        button_medical_center = findViewById(R.id.buttonMedicalCenter);
        button_phones = findViewById(R.id.buttonPhones);
        button_change_code = findViewById(R.id.buttonChangeCode);

        button_hotel.setOnClickListener(this);
        button_transport.setOnClickListener(this);
        button_medical_center.setOnClickListener(this);
        button_phones.setOnClickListener(this);
        button_change_code.setOnClickListener(this);

        infoMain_Activity = this;
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        button_hotel.setTypeface(font_roboto_thin);
        button_transport.setTypeface(font_roboto_thin);
        button_medical_center.setTypeface(font_roboto_thin);
        button_phones.setTypeface(font_roboto_thin);
        button_change_code.setTypeface(font_roboto_thin);

        button_hotel.setAllCaps(false);
        button_transport.setAllCaps(false);
        button_medical_center.setAllCaps(false);
        button_phones.setAllCaps(false);
        button_change_code.setAllCaps(false);


        //Colocar el botón hotel solo si la app se ha desbloqueado
        DbHelper db = new DbHelper(InfoMain_Activity.this);
        // Starts false, so the button stays hidden unless the database confirms an active code.
        boolean hotel_control = false;

        try {
            hotel_control = db.isCodeActivate();
            // The button is visible only when a code is active and equals the expected literal; an
            // active code with any other value, or no active code, hides it.
            if(hotel_control == true){
                String codeDb = db.getCodeActivated().getCode();
                if(codeDb.equals("WS4001")){
                    button_hotel.setVisibility(View.VISIBLE);
                }else{
                    button_hotel.setVisibility(View.GONE);
                }
            }else{
                button_hotel.setVisibility(View.GONE);
            }
        }catch (Exception e1){
            button_hotel.setVisibility(View.GONE);
        }
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    
    public void onClick(View view){
        
        switch (view.getId()) {
            // Each case opens one screen with the same slide transition; the medical center button
            // opens InfoPlaces_Activity.
            case R.id.buttonHotel:

                Intent hotel = new Intent(this,InfoHotel_Activity.class);
                startActivity(hotel);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                //Firebase
                recordLogFirebase("button_hotel");

                break;
            case R.id.buttonPublicTransport:
                Intent transport = new Intent(this,InfoTransport_Activity.class);
                startActivity(transport);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_public_transport");

                break;
            case R.id.buttonMedicalCenter:

                Intent medical_center = new Intent(this,InfoPlaces_Activity.class);
                startActivity(medical_center);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_medical_center");

                break;
            case R.id.buttonPhones:
                Intent phones = new Intent(this,InfoPhones_Activity.class);
                startActivity(phones);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_phones");

                break;
            case R.id.buttonChangeCode:
                Intent activity_info = new Intent(this,CodeModification_Activity.class);
                startActivity(activity_info);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                recordLogFirebase("button_change_code");

                break;
        }
    }

    /**
     * The event name is fixed, and the button is told apart by the name parameter.
     */
    private void recordLogFirebase(String nameButton) {

        Bundle bundle = new Bundle();
        bundle.putString("name",nameButton);
        mFirebaseAnalytics.logEvent("click_info_activity", bundle);
    }

    //Transition back to the previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
        // The back press is logged after finish, under button_back.
        recordLogFirebase("button_back");
    }
}
