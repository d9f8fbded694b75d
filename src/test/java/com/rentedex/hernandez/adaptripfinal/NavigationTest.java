/*
 * Robolectric tests of NavigationMap_Activity and BeaconDetection_Service's nearest-beacon choice.
 * The first test opens gastronomic route 22 and checks the map overlays, the list adapter and the
 * UserData row. It then calls actualizarBeacon directly with beacons that must change nothing.
 * Next it runs the service the map started, with beacons the SDK reports in range, and waits for
 * the detail screen and the VisitData row. The second test checks findNearestBeacon's rule
 * directly.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.rentedex.hernandez.adaptripfinal.Tables.UserData;
import com.rentedex.hernandez.adaptripfinal.Tables.VisitData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The beacon navigation map of a chosen route. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static final UUID ROUTE_UUID = UUID.fromString("e6f299b2-71f7-41d2-856c-4eb169affc3f");

    /**
     * Makes a beacon on the route's UUID with minor 1 and measured power -60. Only the major and
     * the rssi vary between calls.
     */
    private static Beacon beacon(int major, int rssi) {
        return new Beacon(ROUTE_UUID, null, major, 1, -60, rssi);
    }

    @Test
    public void theNearestBeaconOfTheRouteShowsItsPointAndTheVisitIsRecorded() throws Exception {
        Intent intent = new Intent("com.rentedex.hernandez.adaptrip.NavigationMap_Activity");
        intent.putExtra("id_route", "22");
        intent.putExtra("route_type", "22");
        intent.putExtra("available_time_in_minutes", "120.0");
        intent.putExtra("companion", "2");
        intent.putExtra("route_speed", "4.5");
        Activity map = Screens.open(NavigationMap_Activity.class, intent);

        int markers = 0;
        int paths = 0;
        for (Object overlay : ((MapView) map.findViewById(R.id.mapview)).getOverlays()) {
            markers += overlay instanceof Marker ? 1 : 0;
            paths += overlay instanceof Polyline && !((Polyline) overlay).getPoints().isEmpty() ? 1 : 0;
        }
        assertEquals(3, markers);
        // Only non-empty polylines are counted, so the map must hold exactly one drawn path.
        assertEquals(1, paths);
        ListView list = map.findViewById(R.id.my_list_route_details);
        assertTrue(list.getAdapter() instanceof RouteGastroListAdapter);
        assertEquals(3, list.getAdapter().getCount());

        DbHelper db = new DbHelper(map);
        List<UserData> users = db.getAllUserData();
        assertEquals(1, users.size());
        UserData user = users.get(0);
        // The route, the type and the three answer extras are stored as sent, and the row is
        // marked stored = "0".
        assertEquals(Arrays.asList("22", "22", "120.0", "2", "4.5", "0"), Arrays.asList(user.getRoute(), user.getRoute_type(),
                user.getAvaliable_time(), user.getCompanion(), user.getWalk_speed(), user.getStored()));
        for (String field : new String[]{user.getImei(), user.getTemporal_id(), user.getModel_device(), user.getNationality(),
                user.getLanguage(), user.getSource(), user.getDate()}) {
            assertNotNull(field);
        }

        // No beacon, or a nearest one of no point of the route, changes nothing.
        ((NavigationMap_Activity) map).actualizarBeacon(0.4, Collections.<Beacon>emptyList());
        ((NavigationMap_Activity) map).actualizarBeacon(0.8, Arrays.asList(beacon(14, -90), beacon(99, -50)));
        assertEquals(View.GONE, map.findViewById(R.id.screen_information).getVisibility());
        assertTrue(db.getAllVisitData().isEmpty());

        // The map starts the service, which hands it the beacons in range; the beacon of the route's
        // second point is the nearest.
        Intent started = shadowOf(map).getNextStartedService();
        assertEquals(BeaconDetection_Service.class.getName(), started.getComponent().getClassName());
        // Beacon 12 at -65 is stronger than beacon 14 at -90, so 12 is the nearest. It is the
        // beacon of the route's second point.
        BeaconManager.setBeaconsInRange(Arrays.asList(beacon(14, -90), beacon(12, -65)));
        ServiceController<BeaconDetection_Service> service = Robolectric.buildService(BeaconDetection_Service.class, started).create();
        try {
            TextView title = map.findViewById(R.id.title_lz_info);
            // Polls until the title has text, because the service hands over its beacons
            // asynchronously.
            Screens.await(() -> title.getText().length() > 0 ? title : null);
            assertEquals("Chalanita", title.getText().toString());
            assertTrue(map.findViewById(R.id.screen_information).isShown());
            assertTrue(((TextView) map.findViewById(R.id.infoText)).getText().toString().startsWith("Chalanita serves the catch of the day"));
        } finally {
            // Destroying the service in finally stops it even when a check above fails.
            service.destroy();
        }

        List<VisitData> visits = db.getAllVisitData();
        assertEquals(1, visits.size());
        VisitData visit = visits.get(0);
        // The visit row reuses the user row's imei and temporal id and records beacon major "12"
        // and minor "1".
        assertEquals(Arrays.asList(user.getImei(), user.getTemporal_id(), ROUTE_UUID.toString(), "12", "1", "0"),
                Arrays.asList(visit.getImei(), visit.getTemporal_id(), visit.getUuid(), visit.getMajor(), visit.getMinor(), visit.getStored()));
        // The elapsed time passed by the service must be positive, unlike the 0.4 and 0.8 used in
        // the direct calls above.
        assertTrue(Double.parseDouble(visit.getElapsed_time()) > 0);
        assertFalse(visit.getArrival_time().isEmpty());
    }

    @Test
    public void theNearestBeaconIsTheOneWithTheStrongestSignalAmongThoseMeasured() {
        Beacon far = beacon(1, -80);
        Beacon near = beacon(2, -62);
        Beacon unmeasured = beacon(3, 0);
        // An rssi of 0 counts as unmeasured and is skipped. Among the rest, -62 beats -80 because
        // the least negative signal wins.
        assertSame(near, BeaconDetection_Service.findNearestBeacon(Arrays.asList(unmeasured, far, near)));
        assertSame(far, BeaconDetection_Service.findNearestBeacon(Arrays.asList(far, unmeasured)));
        // When only unmeasured beacons are present, or none at all, there is no nearest beacon and
        // the result is null.
        assertNull(BeaconDetection_Service.findNearestBeacon(Collections.singletonList(unmeasured)));
        assertNull(BeaconDetection_Service.findNearestBeacon(Collections.<Beacon>emptyList()));
    }
}
