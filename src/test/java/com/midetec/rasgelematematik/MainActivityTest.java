package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the menu the way the launcher does: through the manifest's launcher intent. */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.midetec.rasgelematematik");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startShowsTheMenuUnderABlackActionBar() {
        MainActivity menu = launch();
        for (int id : new int[] {R.id.buttonLevel, R.id.buttonGame, R.id.buttonProduct, R.id.button4}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        View bar = menu.findViewById(androidx.appcompat.R.id.action_bar_container);
        assertNotNull(bar);
        assertEquals(0xFF000000, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
    }
}
