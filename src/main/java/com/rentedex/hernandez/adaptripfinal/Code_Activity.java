/*
 * First-run prompt asking for an access code before the home screen. onCreate asks DbHelper
 * whether the prompt has been shown; if so, or if the check throws, it goes straight to
 * Home_Activity. Otherwise it flags the first ShowOne row with "1" and shows the form. Continue
 * looks up the typed code and, when found, activates it and opens Home_Activity. Skip opens
 * Home_Activity directly.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.Tables.ShowOne;

public class Code_Activity extends Activity implements View.OnClickListener {

    private Button button_continue;
    private Button button_skip;
    private EditText text_code;
    private DbHelper dbHelper;
    /**
     * Static reference set in onCreate and not cleared in this class.
     */
    public static Activity code_activity;
    private static Typeface font_roboto_thin, font_roboto_regular;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_code);

        button_continue = (Button) findViewById(R.id.button_continue);
        button_skip = (Button) findViewById(R.id.button_skip);
        button_continue.setOnClickListener(this);
        button_skip.setOnClickListener(this);
        text_code = (EditText) findViewById(R.id.text_code);

        dbHelper = new DbHelper(this);
        code_activity = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Defaults to true; on a database error the catch below leaves onCreate before the else
        // branch, which reads row 0.
        Boolean isCode = true;
        try {
            isCode = dbHelper.isShowOneCode();
        } catch (Exception e) {
            // On error the intent is started here, and the rest of onCreate is skipped so that it
            // is not started a second time below.
            Intent intent = new Intent(this, Home_Activity.class);
            finish();
            startActivity(intent);
            System.out.println("Error " + e);
            return;
        }

        // In this branch onCreate goes on to style the buttons even though the activity is already
        // finishing.
        if (isCode) {
            Intent intent = new Intent(this, Home_Activity.class);
            finish();
            startActivity(intent);
        } else {
            // Requires at least one ShowOne row; only the first row is flagged.
            ShowOne showOne = dbHelper.getShowOne().get(0);
            dbHelper.updateShowOneCode("1", showOne.getId());
        }

        font_roboto_thin = Typeface.createFromAsset(getAssets(),  "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(),  "fonts/roboto_regular.ttf");

        button_continue.setTypeface(font_roboto_regular);
        button_skip.setTypeface(font_roboto_regular);
        button_continue.setAllCaps(false);
        button_skip.setAllCaps(false);
    }

    @Override
    public void onClick(View v) {
        // Built before the switch because both buttons may lead to Home_Activity.
        Intent intent = new Intent(this, Home_Activity.class);
        switch (v.getId()){
            case R.id.button_skip :
                startActivity(intent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                finish();
                recordLogFirebase("button_skip");
                break;
            case R.id.button_continue :
                try {
                    String code = text_code.getText().toString();
                    // An unknown code leaves the user on this screen with a toast.
                    if (dbHelper.getCodeByCode(code) != null) {
                        // Passes "yes" and the found code's id to updateAllCodeActivate before
                        // moving on to the home screen.
                        dbHelper.updateAllCodeActivate("yes", dbHelper.getCodeByCode(code).getId());
                        finish();
                        startActivity(intent);
                    } else{
                        Toast.makeText(this, getResources().getString(R.string.incorrect_code), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    // On a database error the field also loses focus and hides its cursor, unlike
                    // the unknown-code case.
                    Toast.makeText(this, getResources().getString(R.string.incorrect_code), Toast.LENGTH_SHORT).show();
                    text_code.clearFocus();
                    text_code.setCursorVisible(false);
                }
                // The transition and the log event run on every Continue press, whether or not the
                // code was accepted.
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                recordLogFirebase("button_continue");
                break;
        }
    }
    /**
     * Logs a click_code event whose name parameter identifies the button that was pressed.
     */
    private void recordLogFirebase(String name){
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        mFirebaseAnalytics.logEvent("click_code", bundle);
    }
}
