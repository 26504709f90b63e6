/*
 * Robolectric tests that start Main with tasks queued on the shared Scheduler and wait until it
 * finishes. They check the startup effects (banner at the bottom, one interstitial shown, window
 * color, loaded text tables), that a crashing task's log is kept in GameData, cut to 1024 chars,
 * saved to storage and shown in a dialog, and that the loop stops and resumes with the Activity.
 * Scheduler, GameData, Screen and Platform are singletons, so their state carries over between
 * tests.
 */
package net.pelratra.android.cruise_ja;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import core.*;
import data.GameData;
import java.io.*;
import java.util.function.BooleanSupplier;
import kairo.android.file.Storage;
import kairo.android.resource.*;
import kairo.android.ui.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
    GameData gameData = GameData.getInstance();

    /**
     * Polls up to 300 times, 20 ms apart (about 6 s), and idles the main looper each time so that
     * posted finish and dialog calls run; fails if the condition is still false.
     */
    static void await(BooleanSupplier done) throws Exception
    {
        for (int i = 0 ; i < 300 && !done.getAsBoolean() ; i ++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Queues the tasks before creating Main, whose onCreate starts the game thread, then waits
     * until the Activity is finishing.
     */
    static Main run(Task... tasks) throws Exception
    {
        for (Task t : tasks) Scheduler.getInstance().add(t);
        Main main = Robolectric.setupActivity(Main.class);
        await(main::isFinishing);
        return main;
    }

    @Test
    public void starts() throws Exception
    {
        Main main = run();
        // The banner must sit at the bottom, and the interstitial stub logs once when shown.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) main.bannerView.getLayoutParams()).gravity);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAD").size());
        assertEquals(0xff3300ff, ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor());
        assertEquals("softkey1", TextTable.softkeys[0][1]);
        assertArrayEquals(new String[] {"text0", "", "line0\nline1\nline2", ""}, TextTable.texts[0]);
        // An empty stream gives an Archive with no entries, so readLines returns null.
        assertNull(TextUtil.readLines(new Archive(new ByteArrayInputStream(new byte[0])), "text.txt", false));
    }

    @Test
    public void crashIsSavedAndReported() throws Exception
    {
        Task crash = new Task()
        {
            public boolean update()
            {
                throw new IllegalStateException();
            }
        };
        Platform.getInstance().setFlags(0x800);
        run(crash);
        // The first crash must leave texts[10] empty.
        assertEquals("", gameData.record.texts[10]);
        // With session set and 2000 chars already stored, the second crash must leave exactly 1024
        // chars ending with the new exception line.
        gameData.session = "";
        gameData.record.texts[10] = "x".repeat(2000);
        run(crash);
        String log = gameData.record.texts[10];
        assertEquals(1024, log.length());
        assertTrue(log.endsWith("java.lang.IllegalStateException:" + crash.getClass().getName() + "\n"));
        // The record read back from file 0_0 must hold the same log.
        assertEquals(log, ((GameData.Record) new ObjectInputStream(Storage.open(0, 0)).readObject()).texts[10]);
        ShadowAlertDialog box = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("错误", box.getTitle());
        assertEquals("发生错误。", box.getMessage());
        // One ErrorTask log entry for each of the two crash runs.
        assertEquals(2, ShadowLog.getLogsForTag("ErrorTask").size());
    }

    @Test
    public void loopRunsEachFrameAndPausesWithHost() throws Exception
    {
        var task = new Task()
        {
            volatile int n;
            volatile boolean done;

            public boolean update()
            {
                // The first update throws TaskException; later updates keep the task until done is
                // set.
                if (n ++ == 0) throw new TaskException();
                return !done;
            }
        };
        Screen s = Screen.getInstance();
        s.setOffset(0, 1);
        gameData.record.values[3] = 2;
        Scheduler.getInstance().add(task);
        var activity = Robolectric.buildActivity(Main.class).setup();
        // After setup offsetY must be back at 0, and after pause it must reach 102.
        assertEquals(0, s.offsetY);
        activity.pause();
        await(() -> s.offsetY == 102);
        int paused = task.n;
        Thread.sleep(200);
        // While paused, the update count must not grow for 200 ms.
        assertEquals(paused, task.n);
        activity.resume();
        Thread.sleep(500);
        // More than 11 updates in 500 ms fails, so each update must take roughly 45 ms or longer.
        assertTrue(task.n > paused && task.n <= paused + 11);
        task.done = true;
        await(activity.get()::isFinishing);
        // The TaskException from the first update must not have opened an error dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
