/*
 * Base Activity that runs the game on one static background thread and records lifecycle steps as
 * a state code: 1 created, 2 resumed, 3 paused, 0 destroyed. onResume calls the game context's
 * resume, onPause calls the subclass's pauseGame, and finishGame closes the Activity on the UI
 * thread.
 */
package kairo.android.ui;

import android.app.Activity;
import android.os.Bundle;

import kairo.android.game.GameContext;

public abstract class IApplication extends Activity implements AppHost
{
    /**
     * Starts as an unstarted Thread so isAlive is false on the first onCreate; because the field
     * is static, a recreated Activity keeps a game thread that is still running instead of
     * starting a second one.
     */
    private static Thread game = new Thread();

    private volatile int state;

    public abstract GameContext getGameContext();

    protected abstract void runGame();

    public abstract void pauseGame();

    @Override
    public int getState()
    {
        return state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        state = 1;
        if (!game.isAlive())
        {
            game = new Thread(this::runGame);
            game.start();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        state = 2;
        getGameContext().resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        state = 3;
        pauseGame();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        state = 0;
    }

    protected void finishGame()
    {
        // finish is posted to the UI thread, so this may be called from the game thread.
        runOnUiThread(this::finish);
    }
}
