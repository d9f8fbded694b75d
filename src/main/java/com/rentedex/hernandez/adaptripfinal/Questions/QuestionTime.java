/*
 * The second question of the route wizard: it receives the chosen route type and offers four fixed
 * durations. Tapping any of them starts QuestionCompanion with the duration and the route type as
 * string extras, applies the forward transition and logs an analytics event. This screen is not
 * finished when it moves on, so going back returns here.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

public class QuestionTime extends Activity implements View.OnClickListener{

    private String selected_route_type;

    /**
     * Durations for buttons one to four, assigned in onCreate in rising order up to 120 minutes.
     */
    private double time_1; //45
    private double time_2;
    private double time_3;
    private double time_4;

    private LinearLayout button_time_1;
    private LinearLayout button_time_2;
    private LinearLayout button_time_3;
    private LinearLayout button_time_4;

    private static Typeface font_roboto_thin, font_roboto_regular;
    private TextView textView_question_time;
    /**
     * Set to the running instance in onCreate, so other code can reach this screen through a
     * static reference.
     */
    public static Activity question_time;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_time);

        textView_question_time = (TextView) this.findViewById(R.id.question_time);

        time_1 = 45;
        time_2 = 75;
        time_3 = 105;
        time_4 = 120;

        button_time_1 = (LinearLayout) this.findViewById(R.id.buttonTime1);
        button_time_2 = (LinearLayout) this.findViewById(R.id.buttonTime2);
        button_time_3 = (LinearLayout) this.findViewById(R.id.buttonTime3);
        button_time_4 = (LinearLayout) this.findViewById(R.id.buttonTime4);

        button_time_1.setOnClickListener(this);
        button_time_2.setOnClickListener(this);
        button_time_3.setOnClickListener(this);
        button_time_4.setOnClickListener(this);

        // Forwarded unchanged to the next screen; it is null if the launching intent lacked it.
        selected_route_type = this.getIntent().getStringExtra("route_type");

        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");


        question_time = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * All four cases build the same extras and differ only in the duration used.
     */
    public void onClick(View view){

        Intent intent = new Intent(this, QuestionCompanion.class);

        switch(view.getId()){

            case R.id.buttonTime1:

                // Concatenating a double yields text such as "45.0". QuestionRhythm later reads
                // this text back under the same extra name with Double.parseDouble.
                intent.putExtra("available_time_in_minutes", "" + time_1);
                intent.putExtra("route_type", selected_route_type);

                startActivity(intent);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                // The event name carries the double's text, for example click_time_45.0.
                recordLogFirebase("click_time_" + time_1);

                break;

            case R.id.buttonTime2:

                intent.putExtra("available_time_in_minutes", "" + time_2);
                intent.putExtra("route_type", selected_route_type);

                startActivity(intent);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                recordLogFirebase("click_time_" + time_2);

                break;

            case R.id.buttonTime3:

                intent.putExtra("available_time_in_minutes", "" + time_3);
                intent.putExtra("route_type", selected_route_type);

                startActivity(intent);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                recordLogFirebase("click_time_" + time_3);

                break;

            case R.id.buttonTime4:

                intent.putExtra("available_time_in_minutes", "" + time_4);
                intent.putExtra("route_type", selected_route_type);

                startActivity(intent);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                recordLogFirebase("click_time_" + time_4);

                break;

            default:
                break;
        }
    }

    /**
     * Logs an analytics event with the given name and no parameters.
     */
    private void recordLogFirebase(String name){

        Bundle bundle = new Bundle();

        mFirebaseAnalytics.logEvent(name, bundle);

    }

    /**
     * Leaves with the reverse transition and records the back tap.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);

        recordLogFirebase("click_time_back");
    }
}
