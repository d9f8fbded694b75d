/*
 * The last question of the route wizard. It reads the route type, available minutes and companion
 * passed in as string extras, lets the user pick a walking pace, and opens the navigation map for
 * a matching route. Each pace button first requires GPS to be on, then runs a background task that
 * asks Route.chooseRoute for a route id through returnIdRouteSelected. A found route yields an
 * intent carrying all the answers plus the id. useBlueetooth launches it when Bluetooth is on;
 * otherwise it asks to enable Bluetooth and leaves the intent in pendingIntent for
 * onActivityResult. When no route matches, an alert is shown instead.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.DbHelper;
import com.rentedex.hernandez.adaptripfinal.R;
import com.rentedex.hernandez.adaptripfinal.Tables.Route;

public class QuestionRhythm extends Activity implements View.OnClickListener {

    /**
     * Raw answers from earlier screens, kept as strings. returnIdRouteSelected parses them on
     * every click, and they are forwarded unchanged into the map intent.
     */
    private String selected_route_type;
    private String selected_available_time_in_minutes;
    private String selected_companion;


    private Button button_slowSpeed;
    private Button button_normalSpeed;
    private Button button_fastSpeed;

    //Fast: 6 Km/h
    //Normal: 4,5 Km/h
    //Slow: 3 Km/h

    private static Typeface font_roboto_thin, font_roboto_regular;
    private TextView textView_question_rhythm;
    /**
     * Set to the running instance in onCreate, so other code can reach this screen through a
     * static reference.
     */
    public static Activity question_rhythm;

    private LocationManager locationManager;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The map intent built by the last pace click that found a route; onActivityResult starts it
     * once the user has enabled Bluetooth. It stays null until a route has been found.
     */
    private Intent pendingIntent;
    private View clickedView;
    private DbHelper db;

    /**
     * Request code for the system Bluetooth-enable prompt started in useBlueetooth.
     */
    private final static int REQUEST_ENABLE_BT = 1;

    /**
     * Hidden in onCreate and hidden again before leaving; the pace tasks show a ProgressDialog
     * instead.
     */
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_rhythm);

        question_rhythm = this;

        // Database handle passed to Route.chooseRoute on every route lookup.
        db = new DbHelper(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Any of these is null if the launching intent lacked that extra, and
        // returnIdRouteSelected would then throw while parsing it.
        selected_route_type = this.getIntent().getStringExtra("route_type");
        selected_available_time_in_minutes = this.getIntent().getStringExtra("available_time_in_minutes");
        selected_companion = this.getIntent().getStringExtra("companion");

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.GONE);


        button_slowSpeed = (Button) this.findViewById(R.id.buttonSlow);
        button_normalSpeed = (Button) this.findViewById(R.id.buttonNormal);
        button_fastSpeed = (Button) this.findViewById(R.id.buttonFast);

        button_slowSpeed.setOnClickListener(this);
        button_normalSpeed.setOnClickListener(this);
        button_fastSpeed.setOnClickListener(this);

        // The typefaces are static, so every creation of this screen reloads them from assets and
        // overwrites the shared values.
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        button_slowSpeed.setTypeface(font_roboto_thin);
        button_normalSpeed.setTypeface(font_roboto_thin);
        button_fastSpeed.setTypeface(font_roboto_thin);

        button_slowSpeed.setAllCaps(false);
        button_normalSpeed.setAllCaps(false);
        button_fastSpeed.setAllCaps(false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * The three cases differ only in the pace string and the analytics event name. Each case saves
     * the clicked view and stops early if useGps shows its prompt; otherwise it runs its own
     * AsyncTask.
     */
    public void onClick(View view) {

        // Implicit intent resolved by this action string. It is final so the anonymous tasks below
        // can fill in its extras and launch it.
        final Intent intent = new Intent("com.rentedex.hernandez.adaptrip.NavigationMap_Activity");


        switch (view.getId()) {

            case R.id.buttonSlow:

                clickedView = view;

                // When GPS is off, useGps has already shown the enable prompt and nothing else
                // happens; the user must tap a pace again after coming back.
                if (!useGps()) return;


                AsyncTask<Void, Void, Void> slow = new AsyncTask<Void, Void, Void>() {
                    ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        // Covers the screen with a loading dialog while the route lookup runs;
                        // onPostExecute closes it.
                        progressDialog = ProgressDialog.show(QuestionRhythm.this, "", getResources().getString(R.string.loading));
                    }

                    @Override
                    protected Void doInBackground(Void... params) {

                        // Pace in km/h as text. returnIdRouteSelected parses it with
                        // Double.parseDouble, which needs a dot as the decimal separator, as in
                        // the normal case's "4.5".
                        String speed = "3";
                        String id_route = returnIdRouteSelected(speed);

                        // "empty" is the value returnIdRouteSelected returns when chooseRoute
                        // finds no route.
                        if (!id_route.equals("empty")){
                            intent.putExtra("route_type", selected_route_type);
                            intent.putExtra("available_time_in_minutes", selected_available_time_in_minutes);
                            intent.putExtra("companion", selected_companion);
                            intent.putExtra("route_speed", speed);
                            intent.putExtra("id_route", id_route);

                            // Saved before the Bluetooth check so that onActivityResult can start
                            // this same intent if the user must enable Bluetooth first.
                            pendingIntent = intent;

                            // Only the slow path checks GPS a second time here; its result is
                            // ignored, and its dialog is built on the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    useGps();
                                }
                            });
                            useBlueetooth(intent);

                            QuestionRhythm.this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                            // Logged whenever a route was found, whether the map opens at once or
                            // waits on the Bluetooth prompt.
                            recordLogFirebase("click_rhythm_slow");
                        }else {
                            // Closes the loading dialog before the no-route alert. The alert must
                            // be built on the UI thread, so it goes through runOnUiThread.
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showAlert();
                                }
                            });
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        progressDialog.dismiss();
                    }
                };

                slow.execute();

                break;

            case R.id.buttonNormal:

                clickedView = view;

                if (!useGps()) return;



                AsyncTask<Void, Void, Void> normal = new AsyncTask<Void, Void, Void>() {
                    ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionRhythm.this, "", getResources().getString(R.string.loading));
                    }

                    @Override
                    protected Void doInBackground(Void... params) {

                        // Normal pace: the same flow as the slow case, without the extra GPS
                        // check.
                        String speed = "4.5";
                        String id_route = returnIdRouteSelected(speed);

                        if (!id_route.equals("empty")){

                            intent.putExtra("route_type", selected_route_type);
                            intent.putExtra("available_time_in_minutes", selected_available_time_in_minutes);
                            intent.putExtra("companion", selected_companion);
                            intent.putExtra("route_speed", speed);
                            intent.putExtra("id_route", id_route);

                            pendingIntent = intent;

                            useBlueetooth(intent);

                            QuestionRhythm.this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                            recordLogFirebase("click_rhythm_normal");
                        }else {
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showAlert();
                                }
                            });
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        progressDialog.dismiss();
                    }
                };

                normal.execute();

                break;

            case R.id.buttonFast:

                clickedView = view;

                if (!useGps()) return;

                AsyncTask<Void, Void, Void> fast = new AsyncTask<Void, Void, Void>() {
                    ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        progressDialog = ProgressDialog.show(QuestionRhythm.this, "", getResources().getString(R.string.loading));
                    }

                    @Override
                    protected Void doInBackground(Void... params) {

                        // Fast pace: the same flow as the normal case.
                        String speed = "6";
                        String id_route = returnIdRouteSelected(speed);

                        if (!id_route.equals("empty")){

                            intent.putExtra("route_type", selected_route_type);
                            intent.putExtra("available_time_in_minutes", selected_available_time_in_minutes);
                            intent.putExtra("companion", selected_companion);
                            intent.putExtra("route_speed", speed);
                            intent.putExtra("id_route", id_route);

                            pendingIntent = intent;

                            useBlueetooth(intent);

                            QuestionRhythm.this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                            recordLogFirebase("click_rhythm_fast");
                        }else {
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    showAlert();
                                }
                            });
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        progressDialog.dismiss();
                    }
                };

                fast.execute();

                break;

        }
    }

    /**
     * When Bluetooth is on, this launches the given intent and finishes this screen, so pressing
     * back from the map skips the pace question. When Bluetooth is off, it starts the system
     * enable prompt, whose answer arrives in onActivityResult. On a device with no Bluetooth
     * adapter neither branch runs and the map is not opened.
     */
    public void useBlueetooth(Intent intent){
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter != null){
            if (!mBluetoothAdapter.isEnabled()){ //No esta activo
                Intent enableBtIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }else {
                startActivity(intent);
                progressBar.setVisibility(View.GONE);
                this.finish();
            }
        }
    }

    /**
     * Returns true when the GPS provider is enabled. Otherwise it shows a non-cancelable prompt,
     * where Yes opens the system location settings and No closes the prompt. It returns false at
     * once without waiting for the answer, so a caller must treat false as "try again later".
     */
    public boolean useGps(){
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(R.string.enable_gps).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    }).
                    setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();

            return false;

        }else{ //Has GPS
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)  != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)  != PackageManager.PERMISSION_GRANTED ) {
            }

            return true;
        }
    }

    /**
     * Tells the user that no route matched their answers, and OK only closes the dialog. It is
     * called through runOnUiThread from the background lookup.
     */
    public void showAlert(){

        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                .setTitle(getResources().getString(R.string.title_no_route))
                .setMessage(getResources().getString(R.string.message_no_routes))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Only resultCode is examined. RESULT_OK, which the Bluetooth prompt returns when the user
     * allows it, starts the saved map intent and finishes this screen. RESULT_CANCELED shows a
     * toast asking for Bluetooth, and the user must tap a pace again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            startActivity(pendingIntent);
            progressBar.setVisibility(View.GONE);
            this.finish();
        }else{
            if (resultCode == RESULT_CANCELED){
                Toast.makeText(this, R.string.enable_bluetooth,Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Converts the stored answers and the pace to numbers and asks Route.chooseRoute for one
     * route. It returns that route's id as text, or "empty" when chooseRoute returns null.
     * Example: route type "1", time "45.0" and speed "3" become 1, 45.0 and 3.0. It runs on the
     * background thread because it queries the database. Integer.parseInt throws
     * NumberFormatException if the route type is not a whole number.
     */
    public String returnIdRouteSelected(String speed){
        String id_route_selected = "empty";

        Route aux = new Route();
        Route around_route = aux.chooseRoute(Integer.parseInt(selected_route_type), Double.parseDouble(selected_available_time_in_minutes), selected_companion, Double.parseDouble(speed), db);

        if(around_route != null){
            // Concatenating with an empty string turns the id into text for the intent extra.
            id_route_selected = "" + around_route.getId();
        }

        return id_route_selected;
    }

    @Override
    public void onResume() {
        super.onResume();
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

        recordLogFirebase("click_rhythm_back");
    }
}
