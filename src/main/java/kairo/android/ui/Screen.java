/*
 * Holds one shared pair of screen offsets in public fields; setOffset sets both.
 */
package kairo.android.ui;

public class Screen
{
    private static final Screen instance = new Screen();

    public int offsetX, offsetY;

    public static Screen getInstance()
    {
        return instance;
    }

    public void setOffset(int x, int y)
    {
        offsetX = x;
        offsetY = y;
    }
}
