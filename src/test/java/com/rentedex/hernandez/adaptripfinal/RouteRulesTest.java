/*
 * Checks Route's rule methods directly, and RouteSelected's lookups against the app's database
 * through a DbHelper under Robolectric. The day and hour checks move the default time zone so that
 * the device's date differs from the date at GMT+01:00; the zone is restored afterwards. The
 * companion and country filters keep matching routes and those marked "all", and keep their order.
 * canWalkDistanceInTime writes the time it computes into the database. Choosing by importance
 * picks only among the highest, and an empty list throws. RouteSelected falls back to generic or
 * placeholder texts and pictures when a beacon lacks its own.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;

import com.rentedex.hernandez.adaptripfinal.Tables.Route;
import com.rentedex.hernandez.adaptripfinal.Tables.RouteSelected;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules Route.chooseRoute applies, and RouteSelected's description fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class RouteRulesTest {

    /**
     * The helper reads routes and descriptions from the app's database, and this class also writes
     * to it: a route's time and a long description, and it deletes pictures.
     */
    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
    /**
     * Built with no arguments and used only for its rule methods.
     */
    private final Route rules = new Route();

    /**
     * Every test route is open all day on every day, so only companion, importance and language
     * vary between them.
     */
    private static Route route(int id, String companion, int importance, String language) {
        return new Route(id, "route " + id, 0, 0, companion, importance, "00:00", "23:59", "1111111", 1, language);
    }

    /**
     * Keeps the ids in list order, so the equality checks also check that the filters keep order.
     */
    private static ArrayList<Integer> ids(ArrayList<Route> routes) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Route route : routes) {
            ids.add(route.getId());
        }
        return ids;
    }

    @Test
    public void aRouteIsOpenOnItsDaysAndBetweenItsHoursOnTheDevicesClock() {
        // Saves the default zone so that the finally block restores it for later tests.
        TimeZone before = TimeZone.getDefault();
        // A device 13 hours from GMT+01:00, where it is another day, and at least an hour from
        // midnight.
        int hourAtGmtPlusOne = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00")).get(Calendar.HOUR_OF_DAY);
        // For example, at 15:00 at GMT+01:00, GMT+14:00 makes it 04:00 on the next day; at 09:00,
        // GMT-12:00 makes it 20:00 on the previous day; either way the hour falls between 1 and
        // 22.
        TimeZone.setDefault(TimeZone.getTimeZone(hourAtGmtPlusOne >= 12 ? "GMT+14:00" : "GMT-12:00"));
        try {
            Calendar now = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 of the
            // seven-character mask is Sunday.
            int today = now.get(Calendar.DAY_OF_WEEK) - 1;
            char[] onlyToday = "0000000".toCharArray();
            onlyToday[today] = '1';
            char[] allButToday = "1111111".toCharArray();
            allButToday[today] = '0';
            assertTrue(rules.isOpenInDay(new String(onlyToday)));
            assertFalse(rules.isOpenInDay(new String(allButToday)));

            int hour = now.get(Calendar.HOUR_OF_DAY);
            // With the hour between 1 and 22, the window from one hour before to the end of the
            // next hour stays within 00:00 and 23:59 and contains the current time.
            assertTrue(rules.isOpenInTime(String.format("%02d:00", hour - 1), String.format("%02d:59", hour + 1)));
            assertTrue(rules.isOpenInTime("00:00", "23:59"));
            assertFalse("a closing time past midnight is never open", rules.isOpenInTime("22:00", "02:00"));
            // Times that cannot be parsed give false rather than throw.
            assertFalse(rules.isOpenInTime("morning", "evening"));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void companionAndCountryKeepTheirOwnRoutesAndThoseForAll() {
        // Route 3's companion "1" differs from "2" and is dropped, while "all" is kept alongside
        // the exact match.
        ArrayList<Route> routes = new ArrayList<>(Arrays.asList(route(1, "all", 1, "all"), route(2, "2", 1, "all"), route(3, "1", 1, "all")));
        assertEquals(Arrays.asList(1, 2), ids(rules.getRoutesCompanion(routes, "2")));

        String country = Locale.getDefault().getCountry();
        // Picks a country that surely differs from the device's own, so route 3 is always dropped.
        String other = country.equals("ES") ? "FR" : "ES";
        routes = new ArrayList<>(Arrays.asList(route(1, "all", 1, "all"), route(2, "all", 1, country), route(3, "all", 1, other)));
        assertEquals(Arrays.asList(1, 2), ids(rules.getRoutesCountry(routes)));
    }

    @Test
    public void aRouteFitsWhenWalkingItAndVisitingItsPointsTakesNoMoreThanTheTimeGiven() {
        // Route 1: 3 km and three points of 10 minutes each, so 40 + 30 minutes at 4.5 km/h.
        assertTrue(rules.canWalkDistanceInTime(3, 4.5, 70, 1, db));
        // The method stores the time it computed in route 1's row, so the later read sees 70.
        assertEquals(70, db.getRouteById(1).getTime(), 0);
        // 3 km at 3 km/h takes 60 minutes, plus 30 minutes of visits, which is 90 and more than
        // 75; the 90 is still stored.
        assertFalse(rules.canWalkDistanceInTime(3, 3, 75, 1, db));
        assertEquals(90, db.getRouteById(1).getTime(), 0);
    }

    @Test
    public void theMostImportantRouteIsChosenAndNoneFromNothing() {
        ArrayList<Route> routes = new ArrayList<>(Arrays.asList(route(1, "all", 1, "all"), route(2, "all", 3, "all"),
                route(3, "all", 2, "all"), route(4, "all", 3, "all")));
        // Ties at importance 3 may resolve differently on each call, so twenty calls check that
        // only routes 2 and 4 ever come back.
        for (int i = 0; i < 20; i++) {
            int chosen = rules.getRoutesImportantLevel(routes).getId();
            assertTrue(chosen == 2 || chosen == 4);
        }
        try {
            // An empty list throws IndexOutOfBoundsException instead of returning null.
            rules.getRoutesImportantLevel(new ArrayList<Route>());
            fail("chooseRoute turns this into no route");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void descriptionsFallBackToTheGenericRouteTypeThenToAPlaceholder() {
        // Beacon 41 has its own short description and picture for route 26; beacon 99 has no long
        // description, so the generic "description" comes back.
        RouteSelected english = new RouteSelected(26, db, "all", "26");
        assertEquals("The house of César Manrique in Taro de Tahíche", english.getShortDescriptionByIdBeacon(41));
        assertEquals("fundacion_0", english.getInterest_point_picture_string(41, RuntimeEnvironment.getApplication()));
        assertEquals("description", english.getLongDescriptionByIdBeacon(99));

        // Adds a long description specific to route type 26 for beacon 41 and removes its
        // pictures, so both lookups must take their other path.
        ContentValues own = new ContentValues();
        own.put("ID_BEACON", 41);
        own.put("ROUTE_TYPE", 26);
        own.put("LONG_DESCRIPTION", "Told for the César Manrique route");
        own.put("LANGUAGE", "all");
        db.getWritableDatabase().insert("LONG_DESCRIPTION", null, own);
        db.getWritableDatabase().delete("INTEREST_POINT_PICTURES", "ID_BEACON_INTEREST_POINT=?", new String[]{"41"});
        // A new object is built after the writes, and only its results are checked.
        RouteSelected again = new RouteSelected(26, db, "all", "26");
        assertEquals("Told for the César Manrique route", again.getLongDescriptionByIdBeacon(41));
        // With no picture rows left for beacon 41, the picture name falls back to "coloradas".
        assertEquals("coloradas", again.getInterest_point_picture_string(41, RuntimeEnvironment.getApplication()));

        RouteSelected spanish = new RouteSelected(26, db, "es", "26");
        // In Spanish, beacon 41 has no description, so the short text is the placeholder and the
        // long one adds the beacon id after it.
        assertEquals("No hay descripción", spanish.getShortDescriptionByIdBeacon(41));
        assertEquals("No hay descripción41", spanish.getLongDescriptionByIdBeacon(41));
    }
}
