/*
 * Unchecked exception; the loop test throws it and expects no error dialog.
 */
package kairo.android.ui;

public class TaskException extends RuntimeException
{
}
