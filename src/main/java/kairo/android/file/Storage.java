/*
 * Opens streams through the Activity held by Platform: kind 1 reads the asset named no plus
 * ".zip", and any other kind reads or writes the private file named kind_no.
 */
package kairo.android.file;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kairo.android.ui.Platform;

public class Storage
{
    public static InputStream open(int kind, int no) throws IOException
    {
        Activity a = Platform.getInstance().getActivity();
        return kind == 1 ? a.getAssets().open(no + ".zip") : a.openFileInput(kind + "_" + no);
    }

    public static OutputStream create(int kind, int no) throws IOException
    {
        // Mode 0 is Context.MODE_PRIVATE, so each create replaces the file's contents;
        // Platform.attach must have run first.
        return Platform.getInstance().getActivity().openFileOutput(kind + "_" + no, 0);
    }
}
