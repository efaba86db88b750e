/*
 * Schedules the periodic message job and offers a drawable-to-bitmap conversion and a box blur.
 * blur copies the pixels out, runs boxBlur once along rows into a second buffer and once along
 * columns back into the first, then writes a new bitmap; the source bitmap is left untouched.
 */
package app.common;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.galteno.cantossabias.services.NotificationJobScheduler;

/**
 * Scheduling of the message job and the bird screen's image work.
 */
public final class AppUtils {
    /**
     * Distinct from JobManager's ids 2 and 3, so scheduling one job never replaces another.
     */
    public static final int MESSAGE_JOB_ID = 1;
    /**
     * With radius 8 each pass averages up to 17 pixels; near an edge the window is cut, e.g. pixel
     * 0 averages pixels 0 to 8.
     */
    public static final int BLUR_RADIUS = 8;

    /**
     * Schedules the periodic job that fetches the backend's message.
     */
    public static void scheduleMessageJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(MESSAGE_JOB_ID, new ComponentName(context, NotificationJobScheduler.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(6 * 60 * 60 * 1000L)
                .setPersisted(false)
                .build();
        scheduler.schedule(job);
    }

    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned itself, not a copy, so changes to the result
        // also show in the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so it gets a 1×1 bitmap and createBitmap
        // never sees a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set to the bitmap's size, or the drawable draws into whatever bounds
        // it had before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A blurred copy: a box blur, horizontal then vertical, each pixel the mean of its
     * neighbours within BLUR_RADIUS.
     */
    public static Bitmap blur(Context context, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] passed = new int[pixels.length];
        // Horizontal pass: each line is a row of width pixels, neighbours one apart, rows width
        // apart.
        boxBlur(pixels, passed, width, height, 1, width);
        // Vertical pass over the horizontal result: lines are columns of height pixels, neighbours
        // width apart, columns one apart, written back into pixels.
        boxBlur(passed, pixels, height, width, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Blurs each of the lines of in along one axis: step is the distance between two pixels of a
     * line, lineStep between the starts of two lines.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - BLUR_RADIUS);
                int to = Math.min(length - 1, i + BLUR_RADIUS);
                // Long sums cannot overflow here; alpha is read with >>> so it stays unsigned.
                long a = 0, r = 0, g = 0, b = 0;
                // Reads only in and writes only out, so a pass never averages values it has
                // already blurred.
                for (int k = from; k <= to; k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                // n is the number of pixels actually summed, so edge pixels divide by less, e.g. i
                // = 0 gives n = 9.
                int n = to - from + 1;
                // Integer division rounds each channel down, e.g. channels 255 and 0 average to
                // 127.
                out[start + i * step] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
    }
}
