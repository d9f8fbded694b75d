/*
 * Presents seven buttons, one per bus line and one for all lines, and opens
 * InfoTransportBus_Activity with the chosen line in the "bus" extra. onCreate finds each button,
 * makes this activity its click listener, styles it and gets the analytics instance. onClick then
 * starts the map screen with a forward transition and logs the tap. Every logged tap and the back
 * press go through recordLogFirebase as one event type, whose name parameter tells which control
 * was used.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

/**
 * This class lets the user choose a bus line to see its map.
 */

public class InfoTransport_Activity extends Activity implements View.OnClickListener {

    private static final int REQUEST_ENABLE_BT = 1;
    private Intent intent;
    private static Typeface font_roboto_thin, font_roboto_regular;
    private TextView textView_question_rhythm;
    private View view;

    private Button button_bus6, button_bus13, button_bus30, button_bus60, button_bus161, button_bus261, button_busAll;

    /**
     * Set in onCreate. recordLogFirebase depends on it, and every click and back press reaches
     * that method only after onCreate has run.
     */
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Create the corresponding GUI
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_transport);

        button_bus6 = (Button)findViewById(R.id.buttonBus6);
        button_bus13 = (Button)findViewById(R.id.buttonBus13);
        button_bus30 = (Button)findViewById(R.id.buttonBus30);
        button_bus60 = (Button)findViewById(R.id.buttonBus60);
        button_bus161 = (Button)findViewById(R.id.buttonBus161);
        button_bus261 = (Button)findViewById(R.id.buttonBus261);
        button_busAll = (Button)findViewById(R.id.buttonAllBus);

        // Clicks from all seven buttons arrive in the single onClick below, where they are told
        // apart by view id.
        button_bus6.setOnClickListener(this);
        button_bus13.setOnClickListener(this);
        button_bus30.setOnClickListener(this);
        button_bus60.setOnClickListener(this);
        button_bus161.setOnClickListener(this);
        button_bus261.setOnClickListener(this);
        button_busAll.setOnClickListener(this);


        // Both typefaces are read from the app's assets folder. The thin one is applied to all
        // seven buttons.
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        button_bus6.setTypeface(font_roboto_thin);
        button_bus13.setTypeface(font_roboto_thin);
        button_bus30.setTypeface(font_roboto_thin);
        button_bus60.setTypeface(font_roboto_thin);
        button_bus161.setTypeface(font_roboto_thin);
        button_bus261.setTypeface(font_roboto_thin);
        button_busAll.setTypeface(font_roboto_thin);

        // Turning all caps off keeps each label in the capitalization of its own text instead of
        // forcing upper case.
        button_bus6.setAllCaps(false);
        button_bus13.setAllCaps(false);
        button_bus30.setAllCaps(false);
        button_bus60.setAllCaps(false);
        button_bus161.setAllCaps(false);
        button_bus261.setAllCaps(false);
        button_busAll.setAllCaps(false);

        // The analytics instance is fetched once here and reused for every logged event.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View view) {

        // A new Intent is built on each click. If the view id matches no case, it is never started
        // and nothing is logged.
        Intent intent_bus = new Intent(this, InfoTransportBus_Activity.class);

        switch (view.getId()) {
            case R.id.buttonBus6:
                // The extra must match a case in InfoTransportBus_Activity. This button sends "6",
                // which selects the bus6 image there, and it logs the name button_bus_6.
                intent_bus.putExtra("bus", "6");
                startActivity(intent_bus);
                // Called right after startActivity, so the forward animation pair applies to this
                // screen change.
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_6");
                break;
            case R.id.buttonBus13:
                intent_bus.putExtra("bus", "13");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_13");
                break;
            case R.id.buttonBus30:
                intent_bus.putExtra("bus", "30");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_30");
                break;
            case R.id.buttonBus60:
                intent_bus.putExtra("bus", "60");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_60");
                break;
            case R.id.buttonBus161:
                intent_bus.putExtra("bus", "161");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_161");
                break;
            case R.id.buttonBus261:
                intent_bus.putExtra("bus", "261");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_261");
                break;
            case R.id.buttonAllBus:
                intent_bus.putExtra("bus", "all");
                startActivity(intent_bus);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_bus_all");
                break;
        }

    }

    private void recordLogFirebase(String name_button){

        // Builds a one-entry Bundle, for example name = button_bus_30, and logs it under the event
        // name click_info_transport.
        Bundle params = new Bundle();
        params.putString("name", name_button);
        mFirebaseAnalytics.logEvent("click_info_transport", params);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back transition is set just after finishing, and the back press itself is logged as
        // button_back under the same event name as the bus taps.
        this.finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        recordLogFirebase("button_back");
    }
}
