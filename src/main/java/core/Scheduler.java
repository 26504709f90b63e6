/*
 * Runs a shared list of tasks on each update call, keeping a task while its update returns true
 * and removing it once it returns false. pause and resume flip a volatile flag that another thread
 * can set, and the loop checks it before each task. getTime counts milliseconds since the
 * singleton was built, and sync sleeps until 50 ms past a given time.
 */
package core;

import java.util.ArrayList;

import kairo.android.game.GameContext;

public class Scheduler implements GameContext
{
    private static final Scheduler instance = new Scheduler();

    private final ArrayList<Task> tasks = new ArrayList<>();

    private final long start = System.currentTimeMillis();

    private volatile boolean paused;

    public static Scheduler getInstance()
    {
        return instance;
    }

    public void add(Task task)
    {
        tasks.add(task);
    }

    public void clear()
    {
        tasks.clear();
    }

    public int getTaskCount()
    {
        return tasks.size();
    }

    public String getTaskName(int i)
    {
        return tasks.get(i).getClass().getName();
    }

    public void update()
    {
        // i advances only when a task stays; after remove(i) the next task slides into slot i.
        // Example: with A and B where A returns false, A is removed, then B runs from slot 0.
        for (int i = 0 ; i < tasks.size() && !paused ; )
        {
            if (tasks.get(i).update()) i ++;
            else tasks.remove(i);
        }
    }

    public int getTime()
    {
        return (int) (System.currentTimeMillis() - start);
    }

    public void sync(int time)
    {
        try
        {
            // With time 100 and getTime 120 this sleeps 30 ms; once getTime passes 150, max gives
            // 0 and it returns at once.
            Thread.sleep(Math.max(0, time + 50 - getTime()));
        }
        catch (InterruptedException e) {}
    }

    public void pause()
    {
        paused = true;
    }

    @Override
    public void resume()
    {
        paused = false;
    }
}
