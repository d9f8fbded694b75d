/*
 * Follows a Lanzarote themed route through its Robolectric test. It goes from the home menu
 * through the theme question to Map_LZ_Activity for the César Manrique route. It then checks the
 * map bounds, the markers, zoom, the GPS prompt, the route list, a point's detail screen with
 * speech and sharing, and back navigation out of the detail screen.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.rentedex.hernandez.adaptripfinal.Questions.QuestionLanzaroteTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The Lanzarote themed routes, from the home menu to a point of the route and back. */
@RunWith(RobolectricTestRunner.class)
public class LanzaroteTest {

    @Test
    public void aThemeOpensItsRouteWhosePointsShowTheirDetails() throws Exception {
        Activity place = Screens.fromHome(R.id.buttonCreateRoute);
        Activity theme = Screens.click(place, R.id.buttonLanzarote);
        assertTrue(theme instanceof QuestionLanzaroteTheme);

        Activity map = Screens.click(theme, R.id.buttonCesar);
        assertTrue(map instanceof Map_LZ_Activity);
        // The César theme sends route type "26", which matches the route id the seed gives to
        // "Lanzarote: César Manrique".
        assertEquals("26", map.getIntent().getStringExtra("route_type"));
        MapView mapView = map.findViewById(R.id.mapview);
        assertTrue(mapView.getScrollableAreaLimit().contains(29.036010, -13.613292));
        int markers = 0;
        for (Object overlay : mapView.getOverlays()) {
            if (overlay instanceof Marker) {
                markers++;
            }
        }
        assertEquals(3, markers);

        // The zoom is read before the click so the test can check it rose by exactly one level.
        int zoom = mapView.getZoomLevel();
        map.findViewById(R.id.controlZoomIn).performClick();
        assertEquals(zoom + 1, mapView.getZoomLevel());
        // With GPS reported off, the GPS button must show the alert asking to enable it.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        map.findViewById(R.id.buttonGps).performClick();
        assertEquals(map.getString(R.string.ask_enable_gps), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((TabHost) map.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ListView list = map.findViewById(R.id.my_list_route_details);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Fundación César Manrique", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_title)).getText().toString());

        // The third item, at position 2, opens the detail screen for "Jameos del Agua".
        list.performItemClick(null, 2, 2);
        assertTrue(map.findViewById(R.id.screen_information).isShown());
        assertEquals("Jameos del Agua", ((TextView) map.findViewById(R.id.title_lz_info)).getText().toString());
        assertTrue(((TextView) map.findViewById(R.id.infoText)).getText().toString().startsWith("The Jameos del Agua lie in the lava tube"));
        // The background must come from the drawable named "jameos_0", looked up by name and not
        // by a compiled id.
        assertEquals(map.getResources().getIdentifier("jameos_0", "drawable", map.getPackageName()),
                shadowOf(map.findViewById(R.id.linear).getBackground()).getCreatedFromResId());

        // As on a device, an intent that no installed app answers is refused.
        shadowOf(map.getApplication()).checkActivities(true);
        map.findViewById(R.id.button_speaker).performClick();
        // The speaker must read out exactly the detail text on screen.
        assertEquals(((TextView) map.findViewById(R.id.infoText)).getText().toString(),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        map.findViewById(R.id.button_whatsapp).performClick();
        // No app answers the sharing intent here, so a no_whatsapp toast is expected.
        assertEquals(map.getString(R.string.no_whatsapp), ShadowToast.getTextOfLatestToast());

        // Back from the detail screen returns to the route details and keeps the map open.
        map.onBackPressed();
        assertFalse(map.isFinishing());
        assertTrue(map.findViewById(R.id.screen_route_details).isShown());
        assertFalse(map.findViewById(R.id.screen_information).isShown());
    }
}
