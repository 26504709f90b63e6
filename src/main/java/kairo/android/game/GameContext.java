/*
 * Lets the host Activity wake the game; IApplication calls resume from onResume.
 */
package kairo.android.game;

public interface GameContext
{
    void resume();
}
