/*
 * Exposes the host Activity's lifecycle state as an int, which IApplication sets.
 */
package kairo.android.ui;

public interface AppHost
{
    int getState();
}
