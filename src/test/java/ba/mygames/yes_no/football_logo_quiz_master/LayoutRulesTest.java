/*
 * Checks the layout rules of ViewDisplay and WindowConfiguration on the running activity. Sizes
 * can be a percentage of the display, fixed pixels or match parent. A ViewDisplay given to a view
 * with setView is read back with getViewDisplay. getMaxTextSize gives the largest text size that
 * fits a width.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.ViewGroup;

import com.sollatia.framework.AppData;
import com.sollatia.framework.ViewDisplay;
import com.sollatia.framework.WindowConfiguration;

import org.junit.Test;

public class LayoutRulesTest extends GameTestBase {

    @Test
    public void percentagesFixedSizesMatchParentAndTextFitting() {
        start();
        int w = AppData.singleton().displayWidth, h = AppData.singleton().displayHeight;

        // percent of the display: the mode box is 60 % by 60 %, 20 % from the left
        ViewGroup.MarginLayoutParams box = (ViewGroup.MarginLayoutParams) view(R.id.yesNoModeBox).getLayoutParams();
        // The values are percentages of the display, truncated to whole pixels; a display 720 px
        // wide gives 432.
        assertEquals((int) (w * 0.6f), box.width);
        assertEquals((int) (h * 0.6f), box.height);
        assertEquals((int) (w * 0.2f), box.leftMargin);

        // fixed sizes are pixels, -1 stays match parent
        ViewDisplay vd = new ViewDisplay(120, 40, 5, 6, 0, 0, true);
        // Values given to the constructor are pixels, and -1 is kept as match parent.
        assertEquals(120, vd.getWidth());
        assertEquals(-1, new ViewDisplay(-1, 50).getWidth());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view(R.id.gameLayout).getLayoutParams().width);

        // a set* call is read back by getViewDisplay
        vd.setHeight(10);
        WindowConfiguration.setView(view(R.id.points), vd);
        // After setHeight(10) the view gets 10 % of the display height, so 1280 px gives 128; the
        // left margin of 5 set through the constructor stays in pixels.
        assertEquals((int) (h * 0.1f), ViewDisplay.getViewDisplay(view(R.id.points)).getHeight());
        assertEquals(5, ((ViewGroup.MarginLayoutParams) view(R.id.points).getLayoutParams()).leftMargin);

        // the largest text size that fits, and one more does not
        int size = WindowConfiguration.getMaxTextSize("Limited", vd);
        float density = activity.getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint();
        // The size is in sp and is turned into pixels with scaledDensity; at that size the text is
        // at most 120 px wide, the ViewDisplay's width, and one sp more is wider.
        paint.setTextSize(size * density);
        assertTrue(paint.measureText("Limited") <= 120);
        paint.setTextSize((size + 1) * density);
        assertTrue(paint.measureText("Limited") > 120);
    }
}
