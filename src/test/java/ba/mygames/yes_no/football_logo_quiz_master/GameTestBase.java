package ba.mygames.yes_no.football_logo_quiz_master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.game.services.MyGoogleSignIn;
import com.project.logic.Logic;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts GameScreenActivity as Android does and drives it through its own views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class GameTestBase {
    protected ActivityController<GameScreenActivity> controller;
    protected GameScreenActivity activity;

    @Before
    public void resetProcessState() {
        // a new process: the singletons that outlive an activity start over
        Logic.initializeSingleton();
        MyGoogleSignIn.initializeSingleton();
    }

    protected void start(String action) {
        Intent intent = new Intent(action).setClassName(GameScreenActivity.class.getPackage().getName(), GameScreenActivity.class.getName());
        controller = Robolectric.buildActivity(GameScreenActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    protected void start() {
        start(Intent.ACTION_MAIN);
    }

    /** The player leaves the app and starts it again. */
    protected void restart() {
        controller.pause().stop().destroy();
        start();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    protected void click(View v) {
        v.performClick();
        idle();
    }

    protected void click(int id) {
        click(view(id));
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Mode rows: 0 extreme, 1 timed, 2 limited, 3 endless; a tap on the row's label. */
    protected void playMode(int row) {
        click(R.id.yesNoPlayButton);
        LinearLayout modeRow = (LinearLayout) ((LinearLayout) view(R.id.yesNoModeBox)).getChildAt(row);
        click(((RelativeLayout) modeRow.getChildAt(0)).getChildAt(0));
    }

    /** Taps "Yes" or "No" so that the answer is right or wrong. */
    protected void answer(boolean right) {
        boolean shownIsAnswer = text(R.id.imageText).equals(Logic.singleton().taskAnswer());
        // no idle: the fade-in of the next logo would run the clock on
        view(shownIsAnswer == right ? R.id.speedModeAnswer1 : R.id.speedModeAnswer2).performClick();
    }

    /** The ad on top, if any, is closed as the player would close it. */
    protected void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) ad.dismiss();
        idle();
    }

    protected int points() {
        return Integer.parseInt(text(R.id.points));
    }
}
