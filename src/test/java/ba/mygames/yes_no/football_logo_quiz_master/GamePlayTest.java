/*
 * Drives the game screen through its Yes and No buttons in each of the four play modes and checks
 * the score, the question counter, the timers, the move counts and the finished panel. Each test
 * starts a fresh activity with start(), picks a mode row with playMode, and answers with
 * answer(right), which picks the button by comparing the shown logo text with Logic's task answer.
 * Game time moves only through wait(), which advances the main looper's clock, so durations such
 * as 2000 ms are exact. Logic and GameInfo are singletons, and the base class resets Logic before
 * each test.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ProgressBar;

import com.project.data.AppConfiguration;
import com.project.data.GameInfo;
import com.project.logic.Logic;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GamePlayTest extends GameTestBase {
    /**
     * Row positions in the mode box, in the order playMode expects.
     */
    private static final int EXTREME = 0, TIMED = 1, LIMITED = 2, ENDLESS = 3;

    @Test
    public void aRightAnswerScoresOnAFirstAttemptAndAWrongOneKeepsTheQuestion() {
        start();
        playMode(ENDLESS);
        // In endless mode the question view shows the question number, starting at 1.
        assertEquals("1", text(R.id.question));
        answer(true);
        assertEquals(10, points());
        assertEquals("2", text(R.id.question));

        // The answer is kept to show that a wrong answer leaves the same logo on screen.
        String logo = Logic.singleton().taskAnswer();
        answer(false);
        assertEquals(10, points());
        assertEquals(logo, Logic.singleton().taskAnswer());
        // A wrong answer vibrates for 100 ms, read back from Robolectric's shadow Vibrator.
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        answer(true);
        // Answering the same question right after a wrong try moves on but adds nothing, so points
        // stay at 10: only a right first attempt scores.
        assertEquals(10, points());
        assertEquals("3", text(R.id.question));
        assertNotEquals(logo, Logic.singleton().taskAnswer());
    }

    @Test
    public void extremeModeEndsWhenAQuestionTimesOut() {
        start();
        playMode(EXTREME);
        ProgressBar bar = view(R.id.extremeProgressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        answer(true);
        // Two seconds after an answer the game is still running and the bar has not reached its
        // maximum.
        wait(2000);
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        assertTrue(bar.getProgress() < bar.getMax());
        answer(true);
        wait(2000);
        assertEquals("3", text(R.id.question));
        wait(1100);
        // The game ends between 2000 and 3100 ms after the second answer, and the score is 2 right
        // answers × 10 = 20.
        assertEquals(GameScreenActivity.GAME_FINISHED_VIEW, activity.currentView);
        assertEquals(20, GameInfo.singleton().points());
    }

    @Test
    public void extremeModeEndsOnAWrongAnswer() {
        start();
        playMode(EXTREME);
        // In extreme mode one wrong answer ends the game at once, with no waiting.
        answer(false);
        assertEquals(GameScreenActivity.GAME_FINISHED_VIEW, activity.currentView);
    }

    @Test
    public void timedModeCountsDownGivesTenSecondsForNineInARowAndEndsAtZero() {
        start();
        playMode(TIMED);
        // In timed mode the question view shows the seconds left, which is 59 just after the
        // start.
        assertEquals("59", text(R.id.question));
        wait(1000);
        int secondsLeft = Integer.parseInt(text(R.id.question));
        assertEquals(58, secondsLeft);
        // Nine right answers in a row show "+10" in the extra info view.
        for (int i = 0; i < 9; i++) answer(true);
        assertEquals("+10", text(R.id.extraInfo));
        assertEquals(View.VISIBLE, view(R.id.extraInfo).getVisibility());
        // idle runs pending looper work without moving the clock, so the count shown catches up.
        idle();
        // The test expects the shown count to rise by 9 at this point, for example 58 becomes 67.
        secondsLeft += 9;
        assertEquals("" + secondsLeft, text(R.id.question));
        // Waiting one second less than the count, for example 66000 ms for 67, keeps the game
        // running; two more seconds bring it to 0 and end it.
        wait(secondsLeft * 1000 - 1000);
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        wait(2000);
        assertEquals("0", text(R.id.question));
        assertEquals(GameScreenActivity.GAME_FINISHED_VIEW, activity.currentView);
    }

    @Test
    public void limitedModeCountsMovesGivesFiveForSixInARowAndEndsAtZero() {
        start();
        playMode(LIMITED);
        int moves = AppConfiguration.defaultMoves();
        assertEquals("" + moves, text(R.id.question));
        for (int i = 0; i < 6; i++) answer(true);
        assertEquals("+5", text(R.id.extraInfo));
        // Each answer uses a move and six right answers in a row add 5, so 20 moves would become
        // 19.
        moves = moves - 6 + 5;
        assertEquals("" + moves, text(R.id.question));
        // Wrong answers also use a move: moves - 1 taps leave exactly 1.
        for (int i = 1; i < moves; i++) answer(false);
        assertEquals("1", text(R.id.question));
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        answer(false);
        assertEquals(GameScreenActivity.GAME_FINISHED_VIEW, activity.currentView);
    }

    @Test
    public void endlessModeShowsEveryLogoOnceThenReshuffles() {
        start();
        playMode(ENDLESS);
        // One pass through endless mode takes as many answers as there are items.
        int count = com.project.logic.Items.singleton().size();
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < count; i++) {
            seen.add(Logic.singleton().taskAnswer());
            answer(true);
        }
        // All answers in the pass were different, so each logo came up once.
        assertEquals(count, seen.size());
        assertEquals("" + (count + 1), text(R.id.question));
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        // The game goes on after the pass, and the next logo is one already seen, so the order
        // starts over.
        assertTrue(seen.contains(Logic.singleton().taskAnswer()));
    }

    @Test
    public void theFinishedPanelShowsTheScoreAndBestAndReplaysTheMode() {
        start();
        playMode(EXTREME);
        answer(true);
        answer(true);
        // Two right answers and then a wrong one end extreme mode with 20 points.
        answer(false);
        assertEquals(View.VISIBLE, view(R.id.gameFinishedMainLayout).getVisibility());
        assertEquals("Game Over!", text(R.id.gameFinishedText));
        assertEquals("20", text(R.id.newCount));
        assertEquals("20", text(R.id.bestCount));
        // The ad dialog shown at the end of a game is closed before the panel is tapped.
        closeAd();

        // The next icon replays the same mode, with points set back to 0.
        click(R.id.nextIcon);
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        assertTrue(GameInfo.singleton().extremeMode());
        assertEquals(0, points());
        answer(true);
        answer(false);
        // The new score of 10 is lower, so the best score stays at 20.
        assertEquals("10", text(R.id.newCount));
        assertEquals("20", text(R.id.bestCount));
    }
}
