/*
 * Walks through the offers screen the way a user does. It opens the screen from the home menu and
 * checks that the map is bounded around a given point and that the list has four entries. Opening
 * the second entry replaces the list with its details: title, text, hidden discount, two dishes
 * and a place marker on the map. Back then returns to the list without finishing the activity, and
 * the fourth entry shows a discount in place of the dishes. Pausing removes the location and
 * sensor listeners, and resuming adds back exactly one of each.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.rentedex.hernandez.adaptripfinal.Info.InfoAllOffers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The offers: the list, an offer's details with its place and its offers, and Back. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /**
     * Casts the view found by id to a TextView, so an id that is missing or not a TextView fails
     * the test with an exception instead of an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfferShowsItsPlaceAndItsOffersAndBackReturnsToTheList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager holds no sensors until one is added, so this gives the
        // screen an orientation sensor to register on; the listener counts at the end depend on
        // it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        // Kept only so the location listeners can be counted after pause and resume.
        LocationManager gps = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Activity offers = Screens.fromHome(R.id.buttonOffers);
        assertTrue(offers instanceof InfoAllOffers);
        // Checks that the map's scrollable limit is a box containing this latitude and longitude.
        assertTrue(((MapView) offers.findViewById(R.id.mapview)).getScrollableAreaLimit().contains(29.036010, -13.613292));
        ListView list = offers.findViewById(R.id.my_list_phone);
        assertEquals(4, list.getAdapter().getCount());

        // Positions are zero-based, so position 1 with id 1 opens the second entry; the null view
        // is not needed by the list's click handling here.
        list.performItemClick(null, 1, 1);
        assertTrue(offers.findViewById(R.id.screen_details_offer).isShown());
        assertFalse(offers.findViewById(R.id.screen_list_offer).isShown());
        assertEquals("Chalanita", text(offers, R.id.text_title_offer));
        assertTrue(text(offers, R.id.text_long_offer).startsWith("Chalanita serves the catch of the day"));
        assertFalse(offers.findViewById(R.id.discount).isShown());
        ListView dishes = offers.findViewById(R.id.my_list_offers);
        assertEquals(2, dishes.getAdapter().getCount());
        // Builds the first dish row with no recycled view, then reads its title from that row.
        assertEquals("Grilled fish of the day", ((TextView) dishes.getAdapter().getView(0, null, dishes).findViewById(R.id.title_food)).getText().toString());
        // Assumes the place marker is the map's first overlay; any overlay added before it would
        // break the cast or the title check.
        Marker place = (Marker) ((MapView) offers.findViewById(R.id.mapview)).getOverlays().get(0);
        assertEquals("Chalanita", place.getTitle());
        assertEquals(new GeoPoint(28.8628, -13.8262), place.getPosition());

        // On the details view, Back switches to the list rather than finishing the activity.
        offers.onBackPressed();
        assertFalse(offers.isFinishing());
        assertTrue(offers.findViewById(R.id.screen_list_offer).isShown());

        // Reuses the same list view, which is shown again after Back, to open the fourth entry.
        list.performItemClick(null, 3, 3);
        // Compares against a string resource rather than literal text, so the check holds for
        // whichever resource text is current.
        assertEquals(offers.getString(R.string.lanzarote_therapy), text(offers, R.id.text_long_offer));
        assertTrue(offers.findViewById(R.id.discount).isShown());
        assertFalse(offers.findViewById(R.id.my_list_offers).isShown());

        // Leaving the screen stops the location and the compass, and coming back starts them.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(offers);
        // After pause, both listener counts are zero; after resume, each is exactly one, so resume
        // registers one listener and no more.
        assertEquals(0, shadowOf(gps).getLocationUpdateListeners().size());
        assertEquals(0, shadowOf(sensors).getListeners().size());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(offers);
        assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }
}
