/*
 * Robolectric tests covering the code entry screen, the home menu and the code modification
 * screen. Each test starts from the launch screen or the home menu through the Screens helpers and
 * follows clicks from screen to screen. The tests check which activity each click opens, which
 * screens finish, and the toast or label shown for a code that is refused.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentedex.hernandez.adaptripfinal.Info.InfoAllOffers;
import com.rentedex.hernandez.adaptripfinal.Info.InfoMain_Activity;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionPlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Code entry, the home menu and code modification. */
@RunWith(RobolectricTestRunner.class)
public class CodeTest {

    @Test
    public void skipOpensTheHomeMenuWhoseButtonsOpenTheirScreens() throws Exception {
        // After Skip, the test checks both that the code screen is finishing and that the screen
        // reached is Home_Activity.
        Activity code = StartTest.launch();
        Activity home = Screens.click(code, R.id.button_skip);
        assertTrue(home instanceof Home_Activity);
        assertTrue(code.isFinishing());

        // Each home button is clicked on the same home instance, and each must lead to its own
        // screen class.
        assertTrue(Screens.click(home, R.id.buttonCreateRoute) instanceof QuestionPlace);
        assertTrue(Screens.click(home, R.id.buttonInformation) instanceof InfoMain_Activity);
        assertTrue(Screens.click(home, R.id.buttonOffers) instanceof InfoAllOffers);
    }

    @Test
    public void anUnknownOrEmptyCodeIsRefusedAndTheScreenStays() throws Exception {
        Activity code = StartTest.launch();
        // Both an unknown code and an empty field take the refusal path. Each pass checks the
        // toast, checks that the code screen stays open, and checks that no activity was started.
        for (String typed : new String[]{"WS4001", ""}) {
            ((EditText) code.findViewById(R.id.text_code)).setText(typed);
            code.findViewById(R.id.button_continue).performClick();
            assertEquals(code.getString(R.string.incorrect_code), ShadowToast.getTextOfLatestToast());
            assertFalse(code.isFinishing());
            // getNextStartedActivity returns null here because no start was queued by the refused
            // click.
            assertNull(shadowOf(code).getNextStartedActivity());
        }
    }

    @Test
    public void codeModificationShowsTheEntryFormRefusesAWrongCodeAndCancelsHome() throws Exception {
        Activity info = Screens.fromHome(R.id.buttonInformation);
        // The hotel entry is hidden here, since no code is active in this test.
        assertEquals(View.GONE, info.findViewById(R.id.buttonHotel).getVisibility());

        Activity modify = Screens.click(info, R.id.buttonChangeCode);
        assertTrue(modify instanceof CodeModification_Activity);
        assertTrue(modify.findViewById(R.id.layout_modify_code).isShown());
        assertFalse(modify.findViewById(R.id.layout_show_code).isShown());

        ((EditText) modify.findViewById(R.id.edit_text_code)).setText("nothing");
        modify.findViewById(R.id.button_validate).performClick();
        assertEquals(modify.getString(R.string.incorrect_code), ShadowToast.getTextOfLatestToast());
        // After a refused code, the validate button still reads add_code.
        assertEquals(modify.getString(R.string.add_code), ((TextView) modify.findViewById(R.id.button_validate)).getText().toString());

        // Cancel leads back to Home_Activity and finishes the modification screen.
        assertTrue(Screens.click(modify, R.id.button_cancel) instanceof Home_Activity);
        assertTrue(modify.isFinishing());
    }
}
