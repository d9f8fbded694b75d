/*
 * Lets the user choose between two places, Lanzarote and Playa Blanca, and forwards to the next
 * question screen for that choice. onCreate finds and styles the two buttons, registers this
 * activity as their click listener, and sets up Firebase. onClick starts QuestionLanzaroteTheme or
 * QuestionTypeRoute and logs a "btn_place_" event. Back presses close the screen and log
 * "btn_place_back".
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

public class QuestionPlace extends Activity implements View.OnClickListener {

    /**
     * Holds this QuestionPlace instance after onCreate.
     */
    public static Activity question_place;
    /**
     * Set last in onCreate and dereferenced by recordLogFirebase on every click and back press.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    private String selected_route_type;
    private String playa_blanca;
    private String lanzarote;
    private TextView textView_question_time;
    private static Typeface font_roboto_thin;
    private static Typeface font_roboto_regular;
    private Button button_playa_blanca;
    private Button button_lanzarote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);

        /********************************************************************/
        /********************** BUTTONS *************************************/
        /********************************************************************/
        button_playa_blanca = (Button) findViewById(R.id.buttonPlayaBlanca);
        button_lanzarote = (Button) findViewById(R.id.buttonLanzarote);

        textView_question_time = (TextView) findViewById(R.id.question_time);

        // Suffixes for the event names; for example, lanzarote gives "btn_place_lanzarote".
        playa_blanca = "playa_blanca";
        lanzarote = "lanzarote";

        // Both buttons share this activity's onClick, which tells them apart by view id.
        button_playa_blanca.setOnClickListener(this);
        button_lanzarote.setOnClickListener(this);
        /********************************************************************/
        /********************* GET THE SELECTED ROUTE TYPE ***********************/
        /********************************************************************/
        selected_route_type = getIntent().getStringExtra("route_type");

        /********************************************************************/
        /***************************** FONTS ********************************/
        /********************************************************************/

        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        button_playa_blanca.setTypeface(font_roboto_thin);
        button_lanzarote.setTypeface(font_roboto_thin);
        // Keeps the labels in the case written in the layout instead of the theme's uppercase.
        button_playa_blanca.setAllCaps(false);
        button_lanzarote.setAllCaps(false);

        // Static reference to the most recently created instance. This class never clears it.
        question_place = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.buttonLanzarote:
                // Starts the theme screen with no extras, so QuestionLanzaroteTheme reads a null
                // "route_type".
                Intent intent = new Intent(this, QuestionLanzaroteTheme.class);
                startActivity(intent);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                /********************************************************************/
                /********************* GOOGLE ANALYTICS CODE****************************/
                /********************************************************************/

                recordLogFirebase("btn_place_"+lanzarote);
                /********************************************************************/
                /********************* GOOGLE ANALYTICS CODE****************************/
                /********************************************************************/
                break;
            case R.id.buttonPlayaBlanca:
                // Playa Blanca goes to QuestionTypeRoute instead of the theme screen, and also
                // passes no extras.
                Intent intent2 = new Intent(this, QuestionTypeRoute.class);
                startActivity(intent2);
                overridePendingTransition(R.transition.activity_in,R.transition.activity_out);
                /********************************************************************/
                /********************* GOOGLE ANALYTICS CODE****************************/
                /********************************************************************/

                recordLogFirebase("btn_place_"+playa_blanca);
                /********************************************************************/
                /********************* GOOGLE ANALYTICS CODE****************************/
                /********************************************************************/
                break;

        }
    }

    /**
     * MÉTODO QUE REGISTRA EL LOG DE UN EVENTO EN FIREBASE
     * @param name
     */
    private void recordLogFirebase(String name) {
        // The Bundle stays empty, so only the event name is recorded.
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(name, params);
    }

    @Override
    public void onBackPressed() {
        // The default back handling and finish() both end this screen. The back animations and the
        // "btn_place_back" event follow, and they still run because finishing does not stop the
        // method.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        /********************************************************************/
        /********************* GOOGLE ANALYTICS CODE****************************/
        /********************************************************************/

        recordLogFirebase("btn_place_back");

        /********************************************************************/
        /********************* GOOGLE ANALYTICS CODE****************************/
        /********************************************************************/
    }
}
