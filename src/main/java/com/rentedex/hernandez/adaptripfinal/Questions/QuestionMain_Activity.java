/*
 * Shows the question_main_2 layout and, on back, closes with the back-transition animations. Its
 * click handler does nothing, and this class attaches no listener.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.rentedex.hernandez.adaptripfinal.R;

public class QuestionMain_Activity extends Activity implements View.OnClickListener {

    public static Activity question_main_activity;
    private Button button_create_route;
    private Button button_info;
    private static Typeface font_roboto_thin;
    private static Typeface font_roboto_regular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_main_2);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed(){
        // Runs the default back handling and finish(), then sets the back animations for this
        // exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
    }

}
