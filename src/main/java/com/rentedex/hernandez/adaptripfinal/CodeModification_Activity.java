/*
 * Screen for viewing or entering an access code stored through DbHelper. It switches between a
 * show layout with the active code and an entry layout with a text field, and the validate
 * button's label doubles as the mode flag that onClick checks. A typed code that DbHelper finds is
 * passed with "yes" to updateAllCodeActivate, and the screen switches to show mode. Pressing the
 * button in show mode only returns to entry mode. Cancel goes back to Home_Activity, and button
 * actions log Firebase events under one event name.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CodeModification_Activity extends Activity implements View.OnClickListener {

    private LinearLayout layout_modify_code;
    private LinearLayout layout_show_code;
    private  EditText edit_text_code;
    private  TextView text_code;
    private Button button_validate;
    private Button button_cancel;
    private DbHelper dbHelper;
    /**
     * Static reference to the last created instance, kept until the activity is destroyed.
     */
    public static Activity code_modification_activity;
    /**
     * Static, so they are shared by all instances and reloaded from assets on each onCreate.
     */
    private static Typeface font_roboto_thin, font_roboto_regular;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_activity);

        layout_modify_code = (LinearLayout) findViewById(R.id.layout_modify_code);
        layout_show_code = (LinearLayout) findViewById(R.id.layout_show_code);
        button_validate = (Button) findViewById(R.id.button_validate);
        button_cancel = (Button) findViewById(R.id.button_cancel);
        button_validate.setOnClickListener(this);
        button_cancel.setOnClickListener(this);
        edit_text_code = (EditText) findViewById(R.id.edit_text_code);
        text_code = (TextView) findViewById(R.id.text_code);

        dbHelper = new DbHelper(this);
        code_modification_activity = this;

        font_roboto_thin = Typeface.createFromAsset(getAssets(),  "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(),  "fonts/roboto_regular.ttf");

        button_validate.setTypeface(font_roboto_regular);
        button_cancel.setTypeface(font_roboto_regular);
        button_validate.setAllCaps(false);
        button_cancel.setAllCaps(false);

        // Any DbHelper exception leads to entry mode, the same as having no active code.
        try {
            if (dbHelper.isCodeActivate()){
                layout_modify_code.setVisibility(View.GONE);
                layout_show_code.setVisibility(View.VISIBLE);
                button_validate.setText(getResources().getString(R.string.change_code));
                // Reads the active code back from the database instead of using any typed value.
                text_code.setText(dbHelper.getCodeActivated().getCode());
            }else{
                layout_modify_code.setVisibility(View.VISIBLE);
                layout_show_code.setVisibility(View.GONE);
                button_validate.setText(getResources().getString(R.string.add_code));
            }
        }catch (Exception e){
            layout_modify_code.setVisibility(View.VISIBLE);
            layout_show_code.setVisibility(View.GONE);
            button_validate.setText(getResources().getString(R.string.add_code));
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_cancel :
                // Starts a new Home_Activity and finishes this screen rather than returning to an
                // earlier one.
                Intent intent = new Intent(this, Home_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                finish();
                recordLogFirebase("button_cancel");
                break;
            case R.id.button_validate :
                // The mode is read from the button's text, so every place that switches layouts
                // must also set the matching label.
                if (button_validate.getText().equals(getResources().getString(R.string.add_code))){
                    try {
                        String code = edit_text_code.getText().toString();
                        // Looks up the typed text exactly as entered; a null result means the code
                        // is unknown and only a toast is shown.
                        if (dbHelper.getCodeByCode(code) != null) {
                            // The code is fetched a second time here to get its id.
                            dbHelper.updateAllCodeActivate("yes", dbHelper.getCodeByCode(code).getId());
                            layout_modify_code.setVisibility(View.GONE);
                            layout_show_code.setVisibility(View.VISIBLE);
                            button_validate.setText(getResources().getString(R.string.change_code));
                            recordLogFirebase("button_change_code");
                            // Displays the code now reported as active, as read from the database
                            // after the update.
                            text_code.setText(dbHelper.getCodeActivated().getCode());
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.incorrect_code), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception during lookup or activation gives the same message as an
                        // unknown code.
                        Toast.makeText(this, getResources().getString(R.string.incorrect_code), Toast.LENGTH_SHORT).show();
                    }
                    overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                } else {
                    // Switching back to entry mode changes only the UI; the stored active code
                    // stays until a new one is validated.
                    layout_modify_code.setVisibility(View.VISIBLE);
                    layout_show_code.setVisibility(View.GONE);
                    button_validate.setText(getResources().getString(R.string.add_code));
                    recordLogFirebase("button_add_code");
                }
                break;
        }
    }
    /**
     * Logs a click_modification_code event whose name parameter identifies the button action.
     */
    private void recordLogFirebase(String name){
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        mFirebaseAnalytics.logEvent("click_modification_code", bundle);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the back animations, unlike the forward transitions used by the buttons.
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        recordLogFirebase("button_back");
    }

    @Override
    protected void onDestroy() {
        // Lets go of this instance, unless a newer one has taken its place.
        if (code_modification_activity == this) {
            code_modification_activity = null;
        }
        super.onDestroy();
    }
}
