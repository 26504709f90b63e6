/*
 * Holds the current Activity, a background color and an int of flags; the color is painted on the
 * window's decor view whenever either the color or the Activity changes.
 */
package kairo.android.ui;

import android.app.Activity;

public class Platform
{
    private static final Platform instance = new Platform();

    private Activity activity;

    private int color;

    private int flags;

    public static Platform getInstance()
    {
        return instance;
    }

    public void setBackgroundColor(int color)
    {
        this.color = color;
        paint();
    }

    public void attach(Activity activity)
    {
        this.activity = activity;
        paint();
    }

    private void paint()
    {
        // Posted to the UI thread so callers on other threads can set the color; with no Activity
        // yet the color is only stored and gets painted on attach.
        if (activity != null) activity.runOnUiThread(() -> activity.getWindow().getDecorView().setBackgroundColor(color));
    }

    public Activity getActivity()
    {
        return activity;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }
}
