/*
 * Scales a bitmap off the main thread, writes the scaled copy to a file and reports back through a
 * callback. Callers set limits, quality and format with the chained setters, then call start,
 * which stores the source, path and listener and runs the task. doInBackground sizes the output
 * with computeScale, compresses it to the path and returns the scaled bitmap, or null after
 * logging an IOException. onPostExecute then calls onSuccess or onFailure on the main thread.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.common.player.DebugLog;

import com.crashlytics.android.Crashlytics;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapScaleTask extends AsyncTask {

    public interface ScaleCallback {
        void onSuccess(Bitmap result);

        void onFailure();
    }

    public Context context;

    public Bitmap source;
    public String outputPath;

    /**
     * -1 means no limit on that side, and computeScale checks for exactly -1.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    /**
     * Passed straight to Bitmap.compress, where 0 to 100 is the accepted range; PNG is lossless
     * and ignores it.
     */
    public int quality = 100;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    public ScaleCallback listener;

    public BitmapScaleTask(Context context) {
        this.context = context;
    }

    public BitmapScaleTask setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public BitmapScaleTask setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public BitmapScaleTask setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public BitmapScaleTask setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    @Override
    public void onPostExecute(Object resource) {
        super.onPostExecute(resource);
        // Null comes back only when the output file could not be opened or written; listener is set
        // by start.
        if (resource == null) {
            listener.onFailure();
        } else {
            listener.onSuccess((Bitmap) resource);
        }
    }

    public void start(Bitmap source, String outputPath, ScaleCallback listener) {
        this.listener = listener;
        this.source = source;
        this.outputPath = outputPath;
        // The shared thread pool lets several scale tasks run in parallel instead of waiting on
        // AsyncTask's serial default executor.
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns 1 with no limits, otherwise the smaller ratio. Example: maxWidth 500 only, source
     * 1000 wide by 2000 high gives 500 / 1000 = 0.5, so 500 by 1000. Ratios above 1 enlarge.
     */
    public final double computeScale() {
        if (maxWidth == -1 && maxHeight == -1) {
            return 1;
        }

        double widthScale = 1;
        double heightScale = 1;

        if (maxWidth != -1) {
            widthScale = maxWidth / (source.getWidth() * 1d);
        }

        if (maxHeight != -1) {
            heightScale = maxHeight / (source.getHeight() * 1d);
        }

        return Math.min(widthScale, heightScale);
    }

    public final int scaledHeight() {
        // The cast truncates toward zero, so a height of 1000 at scale 0.3333 gives 333.
        return (int) (source.getHeight() * computeScale());
    }

    public final int scaledWidth() {
        return (int) (source.getWidth() * computeScale());
    }

    @Override
    public Object doInBackground(Object[] params) {
        try {
            // The false flag turns off bilinear filtering while resizing.
            Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth(), scaledHeight(), false);
            FileOutputStream out = new FileOutputStream(outputPath);
            scaled.compress(format, quality, out);
            out.close();
            return scaled;
        } catch (IOException e) {
            DebugLog.error("Exception", e.toString());
            Crashlytics.logException(e);
        }
        return null;
    }
}
