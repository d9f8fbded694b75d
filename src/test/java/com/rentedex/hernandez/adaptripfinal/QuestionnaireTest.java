/*
 * Drives the route questionnaire and checks what each answer carries forward and when a map opens.
 * Before each test, GPS and Bluetooth are switched on through Robolectric's shadows, and each test
 * turns off whatever it needs off. One test follows the full path from the home menu through every
 * question to the navigation map. The other tests open the rhythm screen directly with prepared
 * extras and cover these cases: unavailable route types, no route fitting, GPS off before the
 * search or during it, and Bluetooth off until the user grants the request. Searches run off the
 * main thread, so results are awaited through Screens.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.rentedex.hernandez.adaptripfinal.Questions.QuestionCompanion;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionGastronomic;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionRhythm;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionTime;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionTypeRoute;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The Playa Blanca questionnaire, from the home menu to the chosen route's map. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * The application context, used by every test for string resources and the location service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every test begins with both radios on and switches one off only
     * after this.
     */
    @Before
    public void gpsAndBluetoothOn() {
        setGps(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Turns only the GPS provider on or off on Robolectric's LocationManager.
     */
    private void setGps(boolean enabled) {
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    @Test
    public void theAnswersLeadToARouteOpenNowOnTheNavigationMap() throws Exception {
        // Screens.fromHome launches the app, skips the code screen and taps the home button; each
        // Screens.click then opens the activity that the tap started, resolved through the
        // manifest.
        Activity place = Screens.fromHome(R.id.buttonCreateRoute);
        Activity type = Screens.click(place, R.id.buttonPlayaBlanca);
        assertTrue(type instanceof QuestionTypeRoute);
        Activity gastronomic = Screens.click(type, R.id.buttonGastronomicRoute);
        assertTrue(gastronomic instanceof QuestionGastronomic);
        Activity time = Screens.click(gastronomic, R.id.buttonTapas);
        assertTrue(time instanceof QuestionTime);
        Activity companion = Screens.click(time, R.id.buttonTime4);
        assertTrue(companion instanceof QuestionCompanion);
        Activity rhythm = Screens.click(companion, R.id.buttonCouple);
        assertTrue(rhythm instanceof QuestionRhythm);
        // By the rhythm screen, the earlier answers have become string extras: "22" for the type,
        // "120.0" from the fourth time button and "2" from the couple button.
        assertEquals("22", rhythm.getIntent().getStringExtra("route_type"));
        assertEquals("120.0", rhythm.getIntent().getStringExtra("available_time_in_minutes"));
        assertEquals("2", rhythm.getIntent().getStringExtra("companion"));

        // The normal pace adds route_speed "4.5" and the chosen id_route, and keeps the three
        // earlier extras.
        Activity map = Screens.click(rhythm, R.id.buttonNormal);
        assertTrue(map instanceof NavigationMap_Activity);
        Intent extras = map.getIntent();
        assertEquals("22", extras.getStringExtra("id_route"));
        assertEquals("22", extras.getStringExtra("route_type"));
        assertEquals("120.0", extras.getStringExtra("available_time_in_minutes"));
        assertEquals("2", extras.getStringExtra("companion"));
        assertEquals("4.5", extras.getStringExtra("route_speed"));
        // The rhythm screen finishes itself once the map has been started.
        assertTrue(rhythm.isFinishing());
    }

    @Test
    public void commercialAndWellnessRoutesAreNotAvailable() throws Exception {
        // Opened directly with an empty intent, because the type screen's refusals do not depend
        // on earlier answers.
        Activity type = Screens.open(QuestionTypeRoute.class, new Intent());
        for (int id : new int[]{R.id.buttonCommercial, R.id.buttonWellness}) {
            // Resets the recorded toasts so that the latest toast belongs to this click and not to
            // the previous button.
            ShadowToast.reset();
            type.findViewById(id).performClick();
            assertEquals(context.getString(R.string.no_avaliable_route), ShadowToast.getTextOfLatestToast());
        }
        // Neither refused button started any activity.
        assertNull(shadowOf(type).getNextStartedActivity());
    }

    /**
     * Opens the rhythm screen with the extras the earlier questions would have added, with the
     * companion fixed at "1"; Screens.open picks the activity by class, so the action string does
     * not select it.
     */
    private static Activity rhythm(String routeType, String minutes) {
        Intent intent = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionRhythm");
        intent.putExtra("route_type", routeType);
        intent.putExtra("available_time_in_minutes", minutes);
        intent.putExtra("companion", "1");
        return Screens.open(QuestionRhythm.class, intent);
    }

    @Test
    public void noRouteFitsFortyFiveMinutesAtASlowPace() throws Exception {
        // Route type "0" with 45 minutes at the slow pace yields no route.
        Activity rhythm = rhythm("0", "45.0");
        rhythm.findViewById(R.id.buttonSlow).performClick();
        // ProgressDialog is a kind of AlertDialog, so the search's progress dialog is skipped
        // until the result dialog becomes the latest one.
        AlertDialog alert = Screens.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest instanceof ProgressDialog ? null : latest;
        });
        assertEquals(context.getString(R.string.title_no_route), shadowOf(alert).getTitle().toString());
        assertNull(shadowOf(rhythm).getNextStartedActivity());
    }

    @Test
    public void withGpsOffThePromptComesFirstAndNothingIsSearched() {
        // GPS is off before the screen opens, so the check happens on the first tap.
        setGps(false);
        Activity rhythm = rhythm("0", "120.0");
        rhythm.findViewById(R.id.buttonFast).performClick();
        // Runs the work posted to the main thread so the prompt is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.enable_gps), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No map was started, so the prompt came before any search.
        assertNull(shadowOf(rhythm).getNextStartedActivity());
    }

    @Test
    public void gpsSwitchedOffDuringTheSlowSearchIsPromptedAndTheMapStillOpens() throws Exception {
        // Collects the AsyncTask work instead of running it, so the test can switch GPS off
        // between the tap and the search.
        List<Runnable> searches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(searches::add);
        Activity rhythm = rhythm("3", "120.0");
        rhythm.findViewById(R.id.buttonSlow).performClick();
        setGps(false);
        // Runs the held search on its own thread; Screens.nextStarted keeps idling the main looper
        // while it polls for the map.
        new Thread(searches.get(0)).start();
        // Route type "3" with 120 minutes gives route "1", and the map opens even though GPS is
        // now off.
        assertEquals("1", Screens.nextStarted(rhythm).getStringExtra("id_route"));
        assertEquals(context.getString(R.string.enable_gps), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withBluetoothOffItIsRequestedThenTheMapOpens() throws Exception {
        // With Bluetooth off, the fast pace first asks for it to be enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity rhythm = rhythm("3", "120.0");
        rhythm.findViewById(R.id.buttonFast).performClick();
        // The first activity started is the system's enable request, not the map.
        Intent request = Screens.nextStarted(rhythm);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());

        // Returns RESULT_OK to the activity's result handler as the system would after the user
        // agrees.
        shadowOf(rhythm).receiveResult(request, Activity.RESULT_OK, null);
        // Only after that result is the map started.
        Activity map = Screens.follow(rhythm);
        assertTrue(map instanceof NavigationMap_Activity);
        assertEquals("1", map.getIntent().getStringExtra("id_route"));
    }
}
