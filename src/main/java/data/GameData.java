/*
 * Keeps one shared game state whose Record, four ints and eleven strings, save writes with Java
 * serialization to storage kind 0, number 0.
 */
package data;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import kairo.android.file.Storage;

public class GameData
{
    public static class Record implements Serializable
    {
        public int[] values = new int[4];

        /**
         * Index 10 holds the crash log that the test reads back.
         */
        public String[] texts = {"", "", "", "", "", "", "", "", "", "", ""};
    }

    private static final GameData instance = new GameData();

    public int startTime;

    public Object session;

    public Record record = new Record();

    public static GameData getInstance()
    {
        return instance;
    }

    public void save() throws IOException
    {
        // The stream is closed even if writeObject fails, and the IOException reaches the caller.
        try (ObjectOutputStream out = new ObjectOutputStream(Storage.create(0, 0)))
        {
            out.writeObject(record);
        }
    }
}
