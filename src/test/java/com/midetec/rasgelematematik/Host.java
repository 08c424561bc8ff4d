/*
 * Static helpers that open the screens the way the app does, and that read views, press keys and
 * let time pass. Each screen is built from the intent the previous screen started, which is taken
 * from its Robolectric shadow, so tests follow the app's real navigation. The waits and taps run
 * queued main-looper work, and that is how timers fire and the results of clicks take effect.
 */
package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Opens the screens as the app does: the launcher intent, then the intents each screen starts. */
final class Host {

    static MainActivity launchMenu() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.midetec.rasgelematematik");
        // This also checks that the package's launcher entry resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The screen that {@code from} started last, which must be a {@code type}, opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // setup() takes the new screen through create, start and resume, so it is on screen with
        // its views ready.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    static Intent started(Activity from, Class<?> type) {
        // Each call consumes the next started intent, so successive calls see successive starts.
        // If nothing was started, the null intent makes the next line fail.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void waitSeconds(long seconds) {
        // idleFor moves the looper clock forward and runs every task that falls due, including
        // delayed timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The dialog on screen, or null. */
    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so it counts only while it is
        // showing; the cast assumes the app shows AlertDialogs.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the work a click posts, such as finishing the screen or starting the next
        // one, before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int number(Activity activity, int id) {
        // Non-numeric text, such as an empty field, makes parseInt throw.
        return Integer.parseInt(text(activity, id));
    }
}
