/*
 * Logs the throwable it was given under tag ErrorTask, then returns false so the Scheduler drops
 * it after one run.
 */
package core;

import android.util.Log;

public class ErrorTask extends Task
{
    private final Throwable error;

    public ErrorTask(Throwable error)
    {
        this.error = error;
    }

    @Override
    public boolean update()
    {
        Log.e("ErrorTask", "Game error", error);
        return false;
    }
}
