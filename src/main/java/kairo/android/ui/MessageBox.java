/*
 * Builds an alert with a title and a single OK button for the attached Activity, and shows it from
 * any thread by posting to the UI thread.
 */
package kairo.android.ui;

import android.app.AlertDialog;

public class MessageBox
{
    /**
     * Built at construction, so Platform.attach must come first.
     */
    private final AlertDialog.Builder builder = new AlertDialog.Builder(Platform.getInstance().getActivity());

    public MessageBox(int type, String title)
    {
        builder.setTitle(title).setPositiveButton("OK", null);
    }

    public void setMessage(String message)
    {
        builder.setMessage(message);
    }

    public void show()
    {
        Platform.getInstance().getActivity().runOnUiThread(builder::show);
    }
}
