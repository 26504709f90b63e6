/*
 * Packs 0-255 channels into an opaque ARGB int; rgb(51, 0, 255) gives 0xff3300ff.
 */
package kairo.android.ui;

public class Colors
{
    public static int rgb(int r, int g, int b)
    {
        return 0xff000000 | r << 16 | g << 8 | b;
    }
}
