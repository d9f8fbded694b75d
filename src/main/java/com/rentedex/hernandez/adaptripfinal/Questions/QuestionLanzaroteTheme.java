/*
 * Asks the user to pick a theme for a route on Lanzarote, with six buttons, and opens the map
 * screen for that theme. onCreate wires all six buttons to this activity's click handler and
 * styles them. Each click runs its own AsyncTask: it shows a loading dialog, starts
 * Map_LZ_Activity with a fixed "route_type" value and logs a Firebase event, then dismisses the
 * dialog. The Firebase handle, the event-name strings and the static self-reference are all set in
 * onCreate, so clicks and back presses depend on onCreate having run first.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.Map_LZ_Activity;
import com.rentedex.hernandez.adaptripfinal.R;

/**
 * Acts as the single click listener for all six theme buttons and tells them apart by view id in
 * onClick.
 */
public class QuestionLanzaroteTheme extends Activity implements View.OnClickListener {

    /**
     * Set to this instance at the end of onCreate, so other code can reach the running screen; it
     * keeps pointing at the last created instance until replaced or destroyed.
     */
    public static Activity question_lanzarote_theme;
    /**
     * Assigned at the end of onCreate; recordLogFirebase dereferences it. This works because
     * clicks and back presses are only delivered after onCreate returns.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Looked up and hidden in onCreate; the spinner users see on a click is a ProgressDialog
     * instead.
     */
    private ProgressBar progressBar;

    private String selected_route_type;
    /**
     * Event-name suffixes, joined to "btn_lz_" when a button is clicked; for example cesar gives
     * the event "btn_lz_cesar_manrique".
     */
    private String cesar;
    private String nature;
    private String beach;
    private String view_point;
    private String cultural_points;
    private String village;
    private TextView textView_question_time;
    /**
     * Static, so all instances share them; every onCreate reloads both faces from assets and
     * replaces the previous objects.
     */
    private static Typeface font_roboto_thin;
    private static Typeface font_roboto_regular;
    private Button button_cesar;
    private Button button_nature;
    private Button button_beach;
    private Button button_view_point;
    private Button button_cultural_points;
    private Button button_village;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanzarote_theme);

        // Looked up here, but not changed again in this class.
        textView_question_time = (TextView) findViewById(R.id.question_time);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // GONE also removes the bar from the layout, so it takes no space.
        progressBar.setVisibility(View.GONE);
        /********************************************************************/
        /********************* TEXTS ****************************************/
        /********************************************************************/
        cesar = "cesar_manrique";
        nature = "nature";
        beach = "beach";
        view_point = "view_point";
        cultural_points = "cultural_points";
        village = "village";

        /********************************************************************/
        /********************** BUTTONS *************************************/
        /********************************************************************/
        button_cesar = (Button) findViewById(R.id.buttonCesar);
        button_nature = (Button) findViewById(R.id.buttonNature);
        button_beach = (Button) findViewById(R.id.buttonBeach);
        button_view_point = (Button) findViewById(R.id.buttonViewpoint);
        button_cultural_points = (Button) findViewById(R.id.buttonCulturalPoints);
        button_village = (Button) findViewById(R.id.buttonVillage);

        // Registering this activity on every button sends all six clicks to one onClick, which
        // picks the branch by v.getId().
        button_cesar.setOnClickListener(this);
        button_nature.setOnClickListener(this);
        button_beach.setOnClickListener(this);
        button_view_point.setOnClickListener(this);
        button_cultural_points.setOnClickListener(this);
        button_village.setOnClickListener(this);
        /********************************************************************/
        /********************* GET THE SELECTED ROUTE TYPE ***********************/
        /********************************************************************/
        selected_route_type = getIntent().getStringExtra("route_type");

        /********************************************************************/
        /***************************** FONTS ********************************/
        /********************************************************************/
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        // Only the thin face is applied here, to all six buttons.
        button_cesar.setTypeface(font_roboto_thin);
        button_nature.setTypeface(font_roboto_thin);
        button_beach.setTypeface(font_roboto_thin);
        button_view_point.setTypeface(font_roboto_thin);
        button_cultural_points.setTypeface(font_roboto_thin);
        button_village.setTypeface(font_roboto_thin);

        // Turns off the theme's uppercase transform, so each label shows in the case written in
        // the layout.
        button_cesar.setAllCaps(false);
        button_nature.setAllCaps(false);
        button_beach.setAllCaps(false);
        button_view_point.setAllCaps(false);
        button_cultural_points.setAllCaps(false);
        button_village.setAllCaps(false);

        // Published only after the whole screen is set up, so other code that reaches it through
        // the static field finds a fully built activity.
        question_lanzarote_theme = this;

        // Must come before any event is logged; see mFirebaseAnalytics.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onClick(View v) {
        // The six cases differ only in the route_type value sent and the event suffix. Cesar sends
        // "26", Nature "27", Beach "28", Village "29", CulturalPoints "30" and Viewpoint "31". A
        // view id that matches no case does nothing.
        switch (v.getId()) {
            case R.id.buttonCesar:

                // AsyncTask runs onPreExecute on the UI thread, then doInBackground on a worker
                // thread, then onPostExecute back on the UI thread. So the dialog appears before
                // the screen is launched and is closed after it.
                new AsyncTask<Void, Void, Void>() {

                    // Kept per task instance, so onPostExecute dismisses the dialog this task
                    // showed and not one from another click.
                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        // Shows a dialog with an empty title and the R.string.loading text. It is
                        // attached to this activity, so it needs QuestionLanzaroteTheme.this
                        // rather than the anonymous task as its context.
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    // Starts Map_LZ_Activity with route_type "26", sets the enter and exit
                    // animations, then logs the event. It returns null because the task's result
                    // type is Void.
                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        intent.putExtra("route_type", "26");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+cesar);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    // Runs once doInBackground has returned, so the dialog stays up at least until
                    // the launch request and the log call are done.
                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                // Without the break, control would fall into the Nature case and start a second
                // task and a second map screen.
                break;
            case R.id.buttonNature:

                new AsyncTask<Void, Void, Void>() {

                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        // Nature sends "27" and logs "btn_lz_nature".
                        intent.putExtra("route_type", "27");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+nature);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                break;
            case R.id.buttonBeach:

                new AsyncTask<Void, Void, Void>() {

                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        // Beach sends "28" and logs "btn_lz_beach".
                        intent.putExtra("route_type", "28");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+beach);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                break;
            case R.id.buttonViewpoint:

                new AsyncTask<Void, Void, Void>() {

                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        // Viewpoint sends "31", not the next number after Beach, and logs
                        // "btn_lz_view_point".
                        intent.putExtra("route_type", "31");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+view_point);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                break;
            case R.id.buttonCulturalPoints:

                new AsyncTask<Void, Void, Void>() {

                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        // CulturalPoints sends "30" and logs "btn_lz_cultural_points".
                        intent.putExtra("route_type", "30");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+cultural_points);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                break;
            case R.id.buttonVillage:

                new AsyncTask<Void, Void, Void>() {

                    ProgressDialog progressDialog;

                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionLanzaroteTheme.this, "", getResources().getString(R.string.loading));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setIndeterminate(true);
                    }

                    protected Void doInBackground(final Void... unused) {
                        Intent intent = new Intent(QuestionLanzaroteTheme.this, Map_LZ_Activity.class);
                        // Village sends "29" and logs "btn_lz_village".
                        intent.putExtra("route_type", "29");
                        startActivity(intent);
                        overridePendingTransition(R.transition.activity_in, R.transition.activity_out);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        recordLogFirebase("btn_lz_"+village);
                        /********************************************************************/
                        /********************* GOOGLE ANALYTICS CODE****************************/
                        /********************************************************************/
                        return null;
                    }

                    protected void onPostExecute(Void unused) {

                        progressDialog.dismiss();
                    }
                }.execute();

                break;
        }
    }

    /**
     * MÉTODO QUE REGISTRA EL LOG DE UN EVENTO EN FIREBASE
     * @param name
     */
    private void recordLogFirebase(String name) {
        // An empty Bundle records the event with no parameters, so the event name is the only
        // information sent. Callers encode the button in that name.
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent(name, params);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and finish() asks for the same. The
        // back animations are set afterwards so they apply to this exit. The log call below still
        // runs, because finishing does not stop the rest of this method.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);

        /********************************************************************/
        /********************* GOOGLE ANALYTICS CODE****************************/
        /********************************************************************/

        recordLogFirebase("btn_lz_back");

        /********************************************************************/
        /********************* GOOGLE ANALYTICS CODE****************************/
        /********************************************************************/
    }

    @Override
    protected void onDestroy() {
        // Lets go of this instance, unless a newer one has taken its place.
        if (question_lanzarote_theme == this) {
            question_lanzarote_theme = null;
        }
        // The static field is cleared before super.onDestroy, so other code stops seeing this
        // instance before its teardown begins.
        super.onDestroy();
    }
}
