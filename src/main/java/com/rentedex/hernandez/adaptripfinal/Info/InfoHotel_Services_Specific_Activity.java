/*
 * Shows one hotel service page, chosen by the "service" string extra sent from the services list.
 * "1" and "2" pick their own layouts, while "3", "4" and any other value show the palapa layout.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.rentedex.hernandez.adaptripfinal.R;

public class InfoHotel_Services_Specific_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra must be present: a missing one leaves service null, and a switch on a null
        // String throws NullPointerException.
        String service = getIntent().getStringExtra("service");

        // These fill static fields declared below the method, so all instances share them.
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        switch (service) {
            case "1":
                setContentView(R.layout.info_services_romantic_dinner);
                break;
            case "2":
                setContentView(R.layout.info_services_beauty);
                break;
            case "3":
                setContentView(R.layout.info_services_palapa);
                break;
            case "4":
                setContentView(R.layout.info_services_palapa);
                break;
            default:
                setContentView(R.layout.info_services_palapa);
                break;

        }
    }

    private TextView textView_question_rhythm;
    private static Typeface font_roboto_thin, font_roboto_regular;


    //Transition back to the Info Hotel Services Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
    }
}
