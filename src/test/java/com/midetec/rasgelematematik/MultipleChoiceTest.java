/*
 * Parameterized tests that run once for the addition round and once for the multiplication round,
 * each given its own view ids, best-score key and operation. A round is opened from the menu,
 * choices are tapped by computing the answer from the shown operands, and 60 seconds are waited so
 * the round ends. The tests check the counters, that the best score is saved under the round's own
 * key only when it rises, that the dialog buttons replay or go back to the menu, and that back or
 * recreation leaves no running timer. The preferences are read directly, so the tests depend on
 * the activities writing to this same preferences file.
 */
package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntBinaryOperator;

/** The two multiple-choice rounds: addition (OptionalGameMain) and multiplication (ProductActivity). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MultipleChoiceTest {

    /**
     * "{0}" names each run after the first element of its row.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> rounds() {
        IntBinaryOperator sum = (a, b) -> a + b;
        IntBinaryOperator product = (a, b) -> a * b;
        // Each row holds a name, the activity, the menu button that opens it, its own key, the
        // other round's key, the operation, and nine ids in this order: best score, correct count,
        // wrong count, two operands, and four choice buttons.
        return Arrays.asList(
                new Object[] {"addition", OptionalGameMain.class, R.id.buttonGame, "storedScore", "storedScoreProduct", sum,
                        new int[] {R.id.scoreText, R.id.true1Text, R.id.false1Text, R.id.value1Text, R.id.valueText2,
                                R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}},
                new Object[] {"multiplication", ProductActivity.class, R.id.buttonProduct, "storedScoreProduct", "storedScore", product,
                        new int[] {R.id.scoreText2, R.id.true1Text2, R.id.false1Text2, R.id.valueText, R.id.value1Text2,
                                R.id.buttonA1, R.id.buttonB1, R.id.buttonC1, R.id.buttonD1}});
    }

    private final Class<? extends Activity> type;
    private final int menuButton;
    private final String key;
    private final String otherKey;
    private final IntBinaryOperator operation;
    private final int[] ids;

    /**
     * The name is used only by the runner's label and is not stored.
     */
    public MultipleChoiceTest(String name, Class<? extends Activity> type, int menuButton, String key,
            String otherKey, IntBinaryOperator operation, int[] ids) {
        this.type = type;
        this.menuButton = menuButton;
        this.key = key;
        this.otherKey = otherKey;
        this.operation = operation;
        this.ids = ids;
    }

    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.midetec.rasgelematematik", Context.MODE_PRIVATE);
    }

    private Activity openRound() {
        MainActivity menu = Host.launchMenu();
        menu.findViewById(menuButton).performClick();
        return Host.next(menu, type);
    }

    /** Taps the choice that holds the right answer, or one that does not. */
    private void choose(Activity round, boolean right) {
        // With operands 3 and 4, the answer is 7 for addition and 12 for multiplication.
        int answer = operation.applyAsInt(Host.number(round, ids[3]), Host.number(round, ids[4]));
        for (int k = 5; k < 9; k++) {
            // The first button whose match with the answer equals the wanted outcome is tapped;
            // with right false, that is the first button not holding the answer.
            if ((Host.number(round, ids[k]) == answer) == right) {
                round.findViewById(ids[k]).performClick();
                return;
            }
        }
        // This is reached only if none of the four buttons fit the wanted outcome.
        throw new AssertionError("no such choice");
    }

    @Test
    public void choicesAreCountedAndAHigherBestIsSavedAndShown() {
        // A stored best of 1 is seeded, so that a result of 2 counts as higher.
        preferences().edit().putInt(key, 1).apply();
        Activity round = openRound();
        // The seeded best is shown as soon as the round opens.
        assertEquals("1", Host.text(round, ids[0]));
        choose(round, true);
        choose(round, false);
        choose(round, true);
        assertEquals("DOĞRU : 2", Host.text(round, ids[1]));
        assertEquals("YANLIŞ : 1", Host.text(round, ids[2]));

        // At 59 seconds there is still no dialog; the round ends at exactly 60.
        Host.waitSeconds(59);
        assertNull(Host.dialog());
        Host.waitSeconds(1);
        assertEquals(2, preferences().getInt(key, 0));
        // The best becomes 2, and the other round's key is never written.
        assertFalse(preferences().contains(otherKey));

        Host.tap(Host.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(round.isFinishing());
        Host.started(round, MainActivity.class);
        // A reopened round shows the new best.
        assertEquals("2", Host.text(openRound(), ids[0]));
    }

    @Test
    public void aLowerScoreKeepsTheBestAndYesReplays() {
        // A best of 3 is seeded, above the single right answer given below.
        preferences().edit().putInt(key, 3).apply();
        Activity round = openRound();
        choose(round, true);
        Host.waitSeconds(60);
        // The lower result leaves the stored 3 unchanged.
        assertEquals(3, preferences().getInt(key, 0));

        Host.tap(Host.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(round.isFinishing());
        Host.started(round, type);
    }

    @Test
    public void backGoesToTheMenuAndStopsTheRound() {
        Activity round = openRound();
        choose(round, true);
        Host.pressBack(round);
        assertTrue(round.isFinishing());
        Host.started(round, MainActivity.class);
        // A full round's time after back brings no dialog and saves nothing, so the round's timer
        // was stopped.
        Host.waitSeconds(60);
        assertNull(Host.dialog());
        assertFalse(preferences().contains(key));
    }

    @Test
    public void aRecreatedRoundLeavesNoTimerBehind() {
        Activity round = openRound();
        choose(round, true);
        Host.waitSeconds(30);
        round.recreate();
        // Recreating at 30 seconds, there is no dialog at 60 seconds from the start; at 60 seconds
        // after recreation only the new timer's dialog appears, and no best has been saved.
        Host.waitSeconds(30);
        assertNull(Host.dialog());
        Host.waitSeconds(30);
        assertNotNull(Host.dialog());
        assertFalse(preferences().contains(key));
    }
}
