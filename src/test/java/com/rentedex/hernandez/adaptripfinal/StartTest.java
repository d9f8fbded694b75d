/*
 * Launches the app twice through the activity the manifest marks as its launcher. The first launch
 * stays open, shows the skip button and sets the database's show-code flag, and the visible texts
 * of its view tree are printed. The second launch in the same test sees that flag, finishes at
 * once and starts Home_Activity. Screens.fromHome reuses launch to start the app in other tests.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher activity and prints what the first screen shows; this is the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheCodeScreenAndLaterStartsGoHome() throws Exception {
        Activity first = launch();
        System.out.println("First screen: " + first.getClass().getSimpleName());
        // Prints from the activity's content root, so the window decor is left out.
        print(first.findViewById(android.R.id.content));
        assertFalse(first.isFinishing());
        assertTrue(first.findViewById(R.id.button_skip).isShown());
        assertTrue(new DbHelper(first).isShowOneCode());

        // The first launch's database state is still present, so this launch sends the user home
        // instead.
        Activity second = launch();
        assertTrue(second.isFinishing());
        assertEquals(Home_Activity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the activity that the manifest names as the launcher, as the device's launcher does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; if the package had none, the intent would be
        // null and the next line would throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loads the launcher class by name, so the test follows any change to the manifest's
        // launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Depth first; a view that is not VISIBLE is skipped with all its children, and buttons print
     * too because they are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
