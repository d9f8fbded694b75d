/*
 * Robolectric tests of the information menu, the hotel screens, the Club H10 tutorial and
 * QuestionMain_Activity. The tests reach screens either by chains of clicks from the home menu or
 * by opening them directly with Screens.open. They then check drawables, map limits, marker titles
 * and list rows. Two recursive view walkers, find and texts, search the whole view tree, so the
 * checks do not depend on the view ids of a layout.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.rentedex.hernandez.adaptripfinal.Info.InfoHotel_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoHotel_ClubH10_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoHotel_Services_Specific_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoHotel_Timetable_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoPhones_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoPlaces_Activity;
import com.rentedex.hernandez.adaptripfinal.Info.InfoTransportBus_Activity;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionMain_Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;

/** The information menu, the hotel screens and QuestionMain_Activity. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void publicTransportOpensTheMapOfTheLineChosen() throws Exception {
        Activity bus = Screens.click(Screens.click(Screens.fromHome(R.id.buttonInformation), R.id.buttonPublicTransport), R.id.buttonBus30);
        assertTrue(bus instanceof InfoTransportBus_Activity);
        // The enlarged image must have been created from the bus30 drawable resource, which
        // identifies the line the user chose.
        assertEquals(R.drawable.bus30, shadowOf(((ImageView) bus.findViewById(R.id.imageEnhance)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void medicalCentresShowTheHealthCentreAndTwoPharmacies() throws Exception {
        Activity places = Screens.click(Screens.fromHome(R.id.buttonInformation), R.id.buttonMedicalCenter);
        assertTrue(places instanceof InfoPlaces_Activity);
        // The map's scrollable area must include the given latitude and longitude.
        assertTrue(((MapView) places.findViewById(R.id.mapview)).getScrollableAreaLimit().contains(28.863974, -13.830522));
        List<String> titles = new ArrayList<>();
        // Marker titles are collected in overlay order, so the check below also fixes their order:
        // the health centre first, then two pharmacies that share the same title string.
        for (Object overlay : ((MapView) places.findViewById(R.id.mapview)).getOverlays()) {
            if (overlay instanceof Marker) {
                titles.add(((Marker) overlay).getTitle());
            }
        }
        String pharmacy = places.getString(R.string.pharmacy_playa_blanca);
        assertEquals(List.of(places.getString(R.string.health_center_playa_blanca), pharmacy, pharmacy), titles);
    }

    @Test
    public void phonesListsTheNineNumbers() throws Exception {
        Activity phones = Screens.click(Screens.fromHome(R.id.buttonInformation), R.id.buttonPhones);
        assertTrue(phones instanceof InfoPhones_Activity);
        ListView list = phones.findViewById(R.id.my_list_phone);
        assertEquals(9, list.getAdapter().getCount());
        // Position 3 is the fourth row, and it must read the emergencies title with the number
        // 112.
        View emergencies = list.getAdapter().getView(3, null, list);
        assertEquals(phones.getString(R.string.emergencies), ((TextView) emergencies.findViewById(R.id.text_title)).getText().toString());
        assertEquals("112", ((TextView) emergencies.findViewById(R.id.text_phone_number)).getText().toString());
    }

    @Test
    public void hotelScreensOpenTheirServices() throws Exception {
        // The hotel entry stays hidden without the hotel's code, so its screen is built directly.
        Activity hotel = Screens.open(InfoHotel_Activity.class, new Intent());
        assertTrue(Screens.click(hotel, R.id.buttonTimetable) instanceof InfoHotel_Timetable_Activity);
        Activity services = Screens.click(hotel, R.id.buttonService);
        // Each pair holds a button id and the text its screen must show. The VIP button shares the
        // palapa text.
        int[][] buttons = {{R.id.buttonRomanticDinner, R.string.romantic_dinner_text}, {R.id.buttonBeautyCenter, R.string.beauty_text},
                {R.id.buttonPalapa, R.string.palapa_text}, {R.id.buttonVip, R.string.palapa_text}};
        for (int[] button : buttons) {
            Activity service = Screens.click(services, button[0]);
            assertTrue(service instanceof InfoHotel_Services_Specific_Activity);
            // texts gathers every TextView in the content view, so the expected text may sit in
            // any view of the service screen.
            assertTrue(texts(service.findViewById(android.R.id.content)).contains(service.getString(button[1])));
        }
        assertTrue(Screens.click(hotel, R.id.buttonClub10) instanceof InfoHotel_ClubH10_Activity);
    }

    @Test
    public void clubH10TutorialStepsForwardBackAndHides() {
        Activity club = Screens.open(InfoHotel_ClubH10_Activity.class, new Intent());
        // The tutorial view is found by walking the decor view, because it sits in the window
        // above the screen's layout.
        ShowcaseView tutorial = find(club.getWindow().getDecorView(), ShowcaseView.class);
        Button next = tutorial.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
        Button back = club.findViewById(R.id.saltando);
        assertEquals(club.getString(R.string.next), next.getText().toString());

        // One step forward relabels the skip button as "back". Pressing it returns to the first
        // step and brings the skip label back.
        next.performClick();
        assertEquals(club.getString(R.string.back), back.getText().toString());
        back.performClick();
        assertEquals(club.getString(R.string.skip_tutorial), back.getText().toString());

        // From the first step, seven more clicks reach the eighth step, where the forward button
        // reads "finalize". The click after that hides the tutorial.
        for (int step = 1; step < 8; step++) {
            next.performClick();
        }
        assertEquals(club.getString(R.string.finalize), next.getText().toString());
        assertTrue(tutorial.isShowing());
        next.performClick();
        // The main looper's clock is advanced two seconds so that work posted with a delay by the
        // hide call runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tutorial.isShowing());
    }

    @Test
    public void clubH10TutorialCanBeSkipped() {
        Activity club = Screens.open(InfoHotel_ClubH10_Activity.class, new Intent());
        // A skip on the first step hides the tutorial without stepping through it.
        club.findViewById(R.id.saltando).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(find(club.getWindow().getDecorView(), ShowcaseView.class).isShowing());
    }

    @Test
    public void questionMainShowsItsLayout() {
        Activity main = Screens.open(QuestionMain_Activity.class, new Intent());
        assertTrue(texts(main.findViewById(android.R.id.content)).contains(main.getString(R.string.question_main)));
    }

    /**
     * Depth-first search that returns the first view of the type, checking a parent before its
     * children. It returns null when no view matches, in which case callers in this file would
     * fail with a NullPointerException.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects, in depth-first order, the text of every TextView under the view, including
     * buttons, since Button extends TextView. A view with no TextView gives an empty list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
