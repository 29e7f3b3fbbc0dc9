/*
 * Starts the game screen from a launcher intent and saves a picture of its window as a PNG file;
 * nothing is asserted. The test builds the activity through all its lifecycle steps, runs the main
 * looper's pending work, then draws the window's decor view into an ARGB bitmap of the same size
 * and compresses that bitmap to a file.
 */
package ba.mygames.yes_no.football_logo_quiz_master;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host, and writes a picture of its
 * window to target/screen.png. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("ba.mygames.yes_no.football_logo_quiz_master", GameScreenActivity.class.getName());
        GameScreenActivity activity = Robolectric.buildActivity(GameScreenActivity.class, intent).setup().get();
        // Pending looper work has to run before drawing, or the picture may miss updates that were
        // posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size, so the picture follows the display that
        // the Config qualifiers set.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
