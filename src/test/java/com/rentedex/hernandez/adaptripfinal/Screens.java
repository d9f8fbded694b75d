package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.function.Supplier;

import org.robolectric.Robolectric;

/**
 * Moves through the app as a user does: clicks a view and opens the screen that the click started,
 * resolved through the manifest as the system resolves it.
 */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits up to ten seconds for work that runs off the main thread to bring a result. */
    static <T> T await(Supplier<T> result) throws InterruptedException {
        // The loop makes 200 tries 50 ms apart, about ten seconds. The main looper is idled on
        // each try so results posted to it are delivered.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        fail("nothing came in time");
        // fail throws, so this return only satisfies the method's type.
        return null;
    }

    /** The next activity started from the app. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        return await(() -> shadowOf(from).getNextStartedActivity());
    }

    static Activity follow(Activity from) throws Exception {
        Intent intent = nextStarted(from);
        // resolveActivity goes through the manifest, so an implicit intent reaches the class the
        // device would start.
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing in the manifest answers " + intent, info);
        return open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent);
    }

    static Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return follow(activity);
    }

    /** Starts the app, skips the code and clicks a button of the home menu. */
    static Activity fromHome(int button) throws Exception {
        // The first launch shows the code screen, and skipping it leads to the home menu.
        return click(click(StartTest.launch(), R.id.button_skip), button);
    }
}
