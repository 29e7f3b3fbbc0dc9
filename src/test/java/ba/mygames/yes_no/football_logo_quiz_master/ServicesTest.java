/*
 * Checks the leaderboard sign-in, the analytics hits, the crash report and the ad shown between
 * games. Here sign-in starts an activity with the action "com.google.android.gms.games.SIGN_IN"
 * for a result and counts as done once it has been started. Analytics hits are written to the
 * Android log under the tag "GoogleAnalytics", and the ad is an AlertDialog. The tests feed
 * results back with receiveResult and read the log through ShadowLog.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.project.data.GameInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends GameTestBase {

    /**
     * When not signed in, a tap on the leaderboard icon shows a toast and starts the sign-in
     * activity for a result; the intent is returned so that a test can send back a result.
     */
    private Intent tapLeaderboards() {
        click(R.id.leaderBoardIcon);
        assertEquals(activity.getString(R.string.leaderboards_not_available), ShadowToast.getTextOfLatestToast());
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.SIGN_IN", signIn.getAction());
        return signIn;
    }

    @Test
    public void leaderboardsSignInThenSubmitTheFourHighScoresAndOpen() {
        start();
        playMode(0);
        answer(true);
        answer(false);
        closeAd();
        // One game in extreme mode scores 10 before the player quits to the menu, where the
        // leaderboard icon is.
        click(R.id.quitButton);

        Intent signIn = tapLeaderboards();
        // With RESULT_OK the app connects again. Sign-in was recorded when the sign-in activity
        // started, so the connection works and the leaderboards open with the scores as extras,
        // each keyed by a leaderboard id string.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        Intent boards = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", boards.getAction());
        // The extreme score is the 10 from the game; the endless key is there even though no
        // endless game was played.
        assertEquals(10L, boards.getLongExtra(activity.getString(R.string.leaderboard_extreme), -1));
        assertTrue(boards.hasExtra(activity.getString(R.string.leaderboard_endless)));
    }

    @Test
    public void aCancelledSignInShowsAnErrorDialog() {
        start();
        Intent signIn = tapLeaderboards();
        // A cancelled sign-in gives no error dialog from Play services here, so the dialog shown
        // is the app's own message.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(activity.getString(R.string.signin_failure) + " " + activity.getString(R.string.signin_other_error),
                shadowOf(error).getMessage().toString());
    }

    /**
     * Only lines that begin with "hit" are kept; the activity start and stop lines are left out.
     */
    private List<String> hits() {
        List<String> hits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.startsWith("hit")) hits.add(item.msg);
        }
        return hits;
    }

    @Test
    public void everyScreenSwitchSendsAScreenView() {
        start();
        // Hits sent before the tap are counted first, so only the new one is checked; one screen
        // change sends one hit.
        int before = hits().size();
        click(R.id.yesNoPlayButton);
        assertEquals(before + 1, hits().size());
        assertTrue(hits().get(before).contains("screen=GameScreenActivity_MODE_VIEW"));
    }

    @Test
    public void anUncaughtExceptionIsSentThenHandedToTheEarlierHandler() {
        start();
        final Throwable[] handed = new Throwable[1];
        // The handler is set before AnalyticsTracker is built, so the tracker finds it as the
        // earlier handler and passes crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handed[0] = ex);
        new AnalyticsTracker();
        RuntimeException crash = new IllegalStateException("crash");

        // The default handler is now the tracker's; it logs an exception hit and hands the same
        // throwable to the earlier handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handed[0]);
        String hit = hits().get(hits().size() - 1);
        assertTrue(hit, hit.contains("exception") && hit.contains("IllegalStateException: crash"));
    }

    @Test
    public void theInterstitialShowsAtGameEndAndNotAfterLeavingForALink() {
        start();
        playMode(0);
        // A wrong answer in extreme mode ends the game and shows the ad dialog.
        answer(false);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(GameInfo.singleton().gameFinished());
        closeAd();

        click(R.id.quitButton);
        closeAd();
        click(R.id.moreGamesIcon);
        controller.pause().stop().restart().start().resume();
        idle();
        // Coming back from the more-games link shows no ad.
        assertNull(showingDialog());

        controller.pause().stop().restart().start().resume();
        idle();
        // Coming back a second time, without a link, shows an ad.
        assertNotNull(showingDialog());

        closeAd();
        click(R.id.yesNoPlayButton);
        activity.onBackPressed();
        assertEquals(GameScreenActivity.MAIN_VIEW, activity.currentView);
        // Going back from the mode menu returns to the main view and shows an ad.
        assertNotNull(showingDialog());
        activity.onBackPressed();
        // A second back press on the main view does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the latest dialog only while it is showing, and null otherwise.
     */
    private Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }
}
