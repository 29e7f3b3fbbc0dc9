/*
 * Checks the main menu of the game screen: the quiz data loaded at start, the colour choice, the
 * sound toggle, the rate, like and more-games links, and the mode menu. Each test taps real views
 * through the base class. Links are checked through the intents Robolectric records, and restart()
 * destroys the activity and starts a new one to show what survives that.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.project.data.AppConfiguration;
import com.project.data.ColorConfiguration;
import com.project.data.GameInfo;
import com.project.logic.FindDrawable;
import com.project.logic.Items;
import com.project.logic.Logic;
import com.sollatia.framework.ImageCreator;
import com.sollatia.framework.ViewDisplay;

import org.junit.Test;

public class MainMenuTest extends GameTestBase {

    @Test
    public void opensOnTheMainMenuWithTheQuizDataLoaded() {
        start();
        assertEquals(GameScreenActivity.MAIN_VIEW, activity.currentView);
        assertEquals(View.VISIBLE, view(R.id.maineMenuLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.gameLayout).getVisibility());
        // The logo list has 137 items, and get accepts both 1 and 137 as positions.
        assertEquals(137, Items.singleton().size());
        assertEquals("AaB", Items.singleton().get(1).name);
        assertEquals(R.drawable.zenit, FindDrawable.id(Items.singleton().get(137).id));
    }

    @Test
    public void aColourTapSelectsItAndItIsKeptAfterARestart() {
        start();
        int[] colors = ColorConfiguration.yesNoColors();
        LinearLayout box = view(R.id.yesNoColorsBox);
        // The box has one child per colour, in the same order as ColorConfiguration.
        assertEquals(colors.length, box.getChildCount());
        click(box.getChildAt(2));
        assertEquals(colors[2], GameInfo.singleton().selectedColor());

        // The chosen colour has to survive the activity being destroyed and started again.
        restart();
        assertEquals(colors[2], GameInfo.singleton().selectedColor());
    }

    @Test
    public void theSoundIconFlipsTheImageAndTheSoundEffects() {
        start();
        ImageButton sound = view(R.id.soundIconTop);
        // A tap turns sound off and changes the icon; the play button and the colour buttons also
        // stop making click sounds.
        click(sound);
        assertFalse(GameInfo.singleton().soundEnabled());
        assertTrue(shows(sound, R.drawable.no_sound));
        assertFalse(view(R.id.yesNoPlayButton).isSoundEffectsEnabled());
        assertFalse(((LinearLayout) view(R.id.yesNoColorsBox)).getChildAt(0).isSoundEffectsEnabled());

        click(sound);
        assertTrue(GameInfo.singleton().soundEnabled());
        assertTrue(shows(sound, R.drawable.sound));
        // Turning sound back on reaches the answer buttons of the game view as well.
        assertTrue(view(R.id.speedModeAnswer1).isSoundEffectsEnabled());
    }

    /**
     * The button shows the drawable when its bitmap matches, in size and pixels, the drawable
     * rendered by ImageCreator at the button's ViewDisplay size.
     */
    private boolean shows(ImageButton button, int drawable) {
        Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
        return shown.sameAs(ImageCreator.getBitmapImage(ViewDisplay.getViewDisplay(button), drawable));
    }

    @Test
    public void theRateIconOpensTheRateLinkThenTheLikeLinkOnceRated() {
        start();
        click(R.id.rateMainIcon);
        // getNextStartedActivity takes the intent off Robolectric's queue, so a later call sees
        // only intents started after this one.
        assertEquals(AppConfiguration.rateLink(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Logic.singleton().gameRated);

        restart();
        // Once the game is rated, the rate icon carries the like drawable as its tag after a
        // restart, and a tap opens the like link instead.
        assertEquals(R.drawable.like, view(R.id.rateMainIcon).getTag());
        click(R.id.rateMainIcon);
        assertEquals(AppConfiguration.likeLink(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreGamesOpensTheAllAppsLink() {
        start();
        click(R.id.moreGamesIcon);
        Intent link = shadowOf(activity).getNextStartedActivity();
        // More games opens its link with a view intent.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppConfiguration.allAppsLink(), link.getDataString());
    }

    @Test
    public void playOpensTheModeMenuWhoseLabelsAndIconsStartTheirModes() {
        start();
        click(R.id.yesNoPlayButton);
        assertEquals(GameScreenActivity.MODE_VIEW, activity.currentView);
        LinearLayout modes = view(R.id.yesNoModeBox);
        assertEquals(View.VISIBLE, modes.getVisibility());
        // The mode menu has four rows.
        assertEquals(4, modes.getChildCount());

        // A tap on the label of row 1 starts timed mode.
        playMode(1);
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        assertTrue(GameInfo.singleton().timedMode());

        // Quitting leaves the game, so the play button can open the mode menu again.
        click(R.id.quitButton);
        click(R.id.yesNoPlayButton);
        LinearLayout row = (LinearLayout) modes.getChildAt(2);
        // The second child in the row, next to the label, starts limited mode in the same way.
        click(((android.widget.RelativeLayout) row.getChildAt(0)).getChildAt(1));
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        assertTrue(GameInfo.singleton().limitedMode());
    }

    @Test
    public void theFreeLetterActionOpensStraightIntoTheGame() {
        // Starting with the action "freeLetter" goes straight into the game view, with a logo
        // image already set.
        start("freeLetter");
        assertEquals(GameScreenActivity.GAME_VIEW, activity.currentView);
        assertEquals(View.VISIBLE, view(R.id.gameLayout).getVisibility());
        assertNotNull(((ImageButton) view(R.id.questionImage)).getDrawable());
    }
}
