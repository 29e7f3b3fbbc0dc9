/*
 * Walks through the game with GameTestBase helpers. One test checks each back press and view
 * switch up to exiting the app. The other checks that the scores and flags are kept across a
 * restart.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.data.GameInfo;
import com.project.logic.Logic;

import org.junit.Test;

public class BackAndStateTest extends GameTestBase {

    @Test
    public void backStepsFromGameToFinishedToModesToMainThenExits() {
        start();
        playMode(3);
        activity.onBackPressed();
        assertEquals(GameScreenActivity.GAME_FINISHED_VIEW, activity.currentView);
        // While an interstitial is open, a back press is consumed, so the ad is closed before the
        // next press.
        closeAd();
        activity.onBackPressed();
        assertEquals(GameScreenActivity.MODE_VIEW, activity.currentView);
        activity.onBackPressed();
        assertEquals(GameScreenActivity.MAIN_VIEW, activity.currentView);
        closeAd();

        playMode(0);
        activity.onBackPressed();
        assertEquals(GameScreenActivity.MODE_VIEW, activity.currentView);
        playMode(1);
        // The quit button goes from a game straight to the main view.
        click(R.id.quitButton);
        assertEquals(GameScreenActivity.MAIN_VIEW, activity.currentView);
        closeAd();

        assertFalse(activity.isFinishing());
        // Back on the main view, with no ad open, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void highScoresAndFlagsSurviveARestart() {
        start();
        playMode(2);
        answer(true);
        activity.onBackPressed();
        closeAd();
        click(R.id.rateMainIcon);
        // Set directly, so the test checks that this flag is stored, not how it is earned.
        Logic.singleton().giftReceived = true;

        restart();
        // The one right answer in mode 2 must come back as a limited-mode high score of 10.
        assertEquals(10, GameInfo.singleton().highscoreLimited());
        // Set by the rate tap above.
        assertTrue(Logic.singleton().gameRated);
        assertTrue(Logic.singleton().giftReceived);
        assertFalse(Logic.singleton().enableVideoAds);
    }
}
