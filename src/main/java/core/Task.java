/*
 * Base for units of work the Scheduler runs; returning false from update removes the task.
 */
package core;

public abstract class Task
{
    public abstract boolean update();
}
