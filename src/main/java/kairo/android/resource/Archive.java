/*
 * Reads a whole zip stream into memory when built, keyed by entry name, so get never touches the
 * stream again.
 */
package kairo.android.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Archive
{
    private final ZipInputStream zip;

    private final HashMap<String, byte[]> entries = new HashMap<>();

    public Archive(InputStream in) throws IOException
    {
        zip = new ZipInputStream(in);
        // readAllBytes stops at the end of the current entry; a duplicate name keeps the last
        // entry's bytes, and an empty stream gives no entries.
        for (ZipEntry e; (e = zip.getNextEntry()) != null; )
            entries.put(e.getName(), zip.readAllBytes());
    }

    public byte[] get(String name)
    {
        // Returns null for a name not in the zip.
        return entries.get(name);
    }

    public void close()
    {
        try
        {
            zip.close();
        }
        catch (IOException e) {}
    }
}
