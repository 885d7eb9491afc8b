/*
 * Checks the size BitmapScaleTask computes for a source bitmap under optional width and height
 * limits, with -1 meaning no limit. The size keeps the aspect ratio, fits both limits, and smaller
 * images are scaled up to meet them.
 */
package app.support;

import android.graphics.Bitmap;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BitmapScaleTaskTest {
    // The app's start requests the server: point it at the stand-in first.
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Only source is set; the size is read from scaledWidth and scaledHeight without running the
     * scaling.
     */
    static String scaled(int width, int height, int maxWidth, int maxHeight) {
        BitmapScaleTask task = new BitmapScaleTask(RuntimeEnvironment.getApplication())
                .setMaxWidth(maxWidth).setMaxHeight(maxHeight);
        task.source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return task.scaledWidth() + "x" + task.scaledHeight();
    }

    @Test
    public void keepsAspectWithinTheLimits() {
        // With no limits the size is unchanged.
        assertEquals("1000x2000", scaled(1000, 2000, -1, -1));
        // The width limit 500 gives a factor of 0.5, so the height becomes 1000.
        assertEquals("500x1000", scaled(1000, 2000, 500, -1));
        // In a 1000 by 1000 box the height binds: factor 0.5 gives 500x1000.
        assertEquals("500x1000", scaled(1000, 2000, 1000, 1000));
        // Here the width binds: factor 0.25 gives 1000x500.
        assertEquals("1000x500", scaled(4000, 2000, 1000, 1000));
        // Height 333 of 666 is a factor of 0.5; width 333 times 0.5 is 166.5, truncated to 166.
        assertEquals("166x333", scaled(333, 666, -1, 333));
        // A 100 by 100 image is enlarged tenfold to fill the 1000 by 1000 box.
        assertEquals("1000x1000", scaled(100, 100, 1000, 1000));
    }
}
