/*
 * Tests the start menu: its four buttons are visible and its action bar is black. Each of the
 * three choice buttons finishes the menu and starts its own screen, and button4 finishes it
 * without starting anything.
 */
package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheMenuUnderABlackActionBar() {
        MainActivity menu = Host.launchMenu();
        for (int id : new int[] {R.id.buttonLevel, R.id.buttonGame, R.id.buttonProduct, R.id.button4}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        View bar = menu.findViewById(androidx.appcompat.R.id.action_bar_container);
        // The bar's private mBackground field is read by reflection; 0xFF000000 is opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
    }

    @Test
    public void eachChoiceOpensItsScreenAndClosesTheMenu() {
        // The buttons and screens are parallel arrays, so index k pairs a button with the screen
        // it must start.
        int[] buttons = {R.id.buttonLevel, R.id.buttonGame, R.id.buttonProduct};
        Class<?>[] screens = {LevelActivity.class, OptionalGameMain.class, ProductActivity.class};
        for (int k = 0; k < buttons.length; k++) {
            // A new menu is launched on each pass, because each click finishes the one before.
            MainActivity menu = Host.launchMenu();
            menu.findViewById(buttons[k]).performClick();
            assertTrue(menu.isFinishing());
            Host.started(menu, screens[k]);
        }
    }

    @Test
    public void exitClosesTheTask() {
        MainActivity menu = Host.launchMenu();
        menu.findViewById(R.id.button4).performClick();
        assertTrue(menu.isFinishing());
        // A null next intent means the exit button started no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
