/*
 * Robolectric tests for the typed-answer round in GameActivity, which they reach the way a user
 * does: from the menu, then the middle level. The helpers set up a round, type an answer and press
 * the calculate button, and compute the right answer from the two shown operands. The tests check
 * the counters, the countdown and its end dialog, both dialog buttons, the back key, and that
 * recreating the screen leaves only one timer. Time passes only when Host.waitSeconds runs the
 * main looper, so each test decides when the round ends.
 */
package com.midetec.rasgelematematik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** The middle level's round, opened from the menu. */
    static GameActivity openRound() {
        LevelActivity levels = LevelActivityTest.openLevels();
        levels.findViewById(R.id.buttonMiddle).performClick();
        return Host.next(levels, GameActivity.class);
    }

    static void answer(GameActivity game, String typed) {
        ((EditText) game.findViewById(R.id.resultText)).setText(typed);
        game.findViewById(R.id.buttonCalculate).performClick();
    }

    static int sum(GameActivity game) {
        return Host.number(game, R.id.valueText1) + Host.number(game, R.id.valueText2);
    }

    @Test
    public void typedAnswersAreCountedUntilTheRoundEnds() {
        GameActivity game = openRound();
        // The exact sum is counted as correct, and the answer field is cleared afterwards.
        answer(game, "" + sum(game));
        assertEquals("DOĞRU : 1", Host.text(game, R.id.true1Text));
        assertEquals("", Host.text(game, R.id.resultText));
        // One more than the sum can never be right, so this answer is counted as wrong while the
        // correct count stays at 1.
        answer(game, "" + (sum(game) + 1));
        assertEquals("YANLIŞ : 1", Host.text(game, R.id.false1Text));
        assertEquals("DOĞRU : 1", Host.text(game, R.id.true1Text));

        Host.waitSeconds(60);
        // After 60 seconds the label shows 59, and the dialog appears only once 120 seconds in all
        // have passed: at 60 + 59 there is none, and at 60 + 59 + 1 there is one.
        assertEquals("KALAN ZAMAN : 59", Host.text(game, R.id.timeText));
        Host.waitSeconds(59);
        assertNull(Host.dialog());
        Host.waitSeconds(1);
        AlertDialog dialog = Host.dialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // startsWith is used because the message may carry more text after the two counts; the
        // message is passed as the failure text.
        assertTrue(message, message.startsWith("Doğru değeriniz: 1  Yanlış değeriniz: 1"));

        // The level intent is read before the tap so that the replay intent can be compared with
        // it and shown to carry the same value1 and value2 extras.
        Intent level = game.getIntent();
        Host.tap(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        Intent replay = Host.started(game, GameActivity.class);
        assertEquals(level.getIntExtra("value1", 0), replay.getIntExtra("value1", 0));
        assertEquals(level.getIntExtra("value2", 0), replay.getIntExtra("value2", 0));
    }

    @Test
    public void anEmptyAnswerOnlyAsksForAValue() {
        GameActivity game = openRound();
        // The operand is saved first, to show that an empty answer does not draw a new question.
        String operand = Host.text(game, R.id.valueText1);
        answer(game, "");
        assertEquals("Değer giriniz !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("DOĞRU : 0", Host.text(game, R.id.true1Text));
        assertEquals("YANLIŞ : 0", Host.text(game, R.id.false1Text));
        assertEquals(operand, Host.text(game, R.id.valueText1));
    }

    @Test
    public void noAtTheRoundEndGoesToTheLevels() {
        GameActivity game = openRound();
        Host.waitSeconds(120);
        Host.tap(Host.dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
        Host.started(game, LevelActivity.class);
    }

    @Test
    public void backGoesToTheLevelsAndStopsTheRound() {
        GameActivity game = openRound();
        Host.pressBack(game);
        assertTrue(game.isFinishing());
        Host.started(game, LevelActivity.class);
        // A full round's time after back with no dialog shows that the round's timer was stopped.
        Host.waitSeconds(120);
        assertNull(Host.dialog());
    }

    @Test
    public void aRecreatedRoundLeavesNoTimerBehind() {
        GameActivity game = openRound();
        Host.waitSeconds(60);
        // Recreating at the halfway point, 60 seconds later (120 from the start) there is no
        // dialog, so the first timer is gone; 60 more seconds (120 after recreation) brings the
        // new timer's dialog.
        game.recreate();
        Host.waitSeconds(60);
        assertNull(Host.dialog());
        Host.waitSeconds(60);
        assertNotNull(Host.dialog());
    }
}
