/*
 * Tests the level screen, which is reached from the menu. Each level button closes the screen and
 * opens a GameActivity whose operands stay within that level's range, and back returns to the
 * menu. GameActivityTest also uses openLevels.
 */
package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    static LevelActivity openLevels() {
        MainActivity menu = Host.launchMenu();
        menu.findViewById(R.id.buttonLevel).performClick();
        return Host.next(menu, LevelActivity.class);
    }

    @Test
    public void eachLevelStartsTheTypedRoundWithItsOperandRange() {
        // Each row holds a level button, then the lowest and highest operand that level is
        // expected to draw.
        int[][] levels = {{R.id.buttonBegin, 0, 29}, {R.id.buttonMiddle, 59, 98}, {R.id.buttonNext, 100, 149}};
        for (int[] level : levels) {
            LevelActivity levelScreen = openLevels();
            // A fresh level screen is opened on each pass, because the click finishes it.
            levelScreen.findViewById(level[0]).performClick();
            assertTrue(levelScreen.isFinishing());
            GameActivity game = Host.next(levelScreen, GameActivity.class);
            // The extremes start at opposite ends, so the first value read replaces both.
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            // 500 draws of two operands give 1000 values, so each end of the range is likely to
            // appear.
            for (int draw = 0; draw < 500; draw++) {
                // createRandom is called directly to draw new operands into valueText1 and
                // valueText2 without answering.
                game.createRandom();
                for (int id : new int[] {R.id.valueText1, R.id.valueText2}) {
                    min = Math.min(min, Host.number(game, id));
                    max = Math.max(max, Host.number(game, id));
                }
            }
            // Exact equality checks two things: no draw fell outside the range, and both bounds
            // were actually drawn.
            assertEquals(level[1], min);
            assertEquals(level[2], max);
        }
    }

    @Test
    public void backReturnsToTheMenu() {
        LevelActivity levels = openLevels();
        Host.pressBack(levels);
        assertTrue(levels.isFinishing());
        Host.started(levels, MainActivity.class);
    }
}
