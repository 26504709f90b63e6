/*
 * Runs the game loop and hosts two ads. The constructor and configure set the static host, exit
 * countdown and screen offset. runGame loads softkey and text tables from an archive, then updates
 * the Scheduler until it has no tasks left. If a Throwable escapes the loop, the error is recorded
 * in save data and a message box is shown, and an ErrorTask may run before finishGame. onCreate
 * loads an interstitial and a bottom banner with this class as listener for both, and the only
 * non-empty callback shows the interstitial once it is received.
 */
package net.pelratra.android.cruise_ja;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;

import core.ErrorTask;
import core.Scheduler;

import data.GameData;

import kairo.android.file.Storage;
import kairo.android.game.GameContext;
import kairo.android.resource.Archive;
import kairo.android.resource.TextTable;
import kairo.android.resource.TextUtil;
import kairo.android.ui.AppHost;
import kairo.android.ui.Colors;
import kairo.android.ui.IApplication;
import kairo.android.ui.MessageBox;
import kairo.android.ui.Platform;
import kairo.android.ui.Screen;
import kairo.android.ui.TaskException;

public class Main extends IApplication implements BannerADListener, InterstitialADListener
{
    public Main()
    {
        // Registers this instance as the host, which also resets the exit countdown to 20 and the
        // screen offset to zero.
        configure(this);
    }

    @Override
    public final GameContext getGameContext()
    {
        return  Scheduler.getInstance();
    }

    @Override
    protected final void runGame()
    {
        GameData gameData = GameData.getInstance();
        Platform platform = Platform.getInstance();

        platform.setBackgroundColor(Colors.rgb(51, 0, 255));
        Scheduler scheduler = Scheduler.getInstance();
        platform.attach(this);
        scheduler.sync(gameData.startTime);

        {
            String[] data;
            Archive archive = null;
            try
            {
                // The finally block closes the archive even when parsing throws; any exception
                // silently skips the tables not yet set.
                archive = new Archive(Storage.open(1, 0));
                // Load softkeys...
                data = TextUtil.readLines(archive, "softkey.txt", false);
                // readLines can return null, so each table is set only when its file produced
                // lines.
                if (data != null)
                {
                    String[][] keyIcons = new String[data.length][];
                    {
                        for (int i = 0 ; i < keyIcons.length ; i ++)
                            keyIcons[i] = TextUtil.split(data[i], "\t", false, false, false);
                    }
                    TextTable.setSoftkeys(keyIcons);
                }
                // Create strings...
                data = TextUtil.readLines(archive, "text.txt", false);
                if (data != null)
                {
                    String[][] strings = new String[data.length][];
                    {
                        for (int i = 0 ; i < strings.length; ++ i)
                        {
                            // A literal backslash-n becomes a newline before the tab split, so the
                            // line "A\nB<tab>C" yields the row {"A<newline>B", "C"}.
                            data[i] = TextUtil.replace(data[i], "\\n", "\n");
                            strings[i] = TextUtil.split(data[i], "\t", false, false, false);
                        }
                    }
                    TextTable.setTexts(strings);
                }
            }
            catch (Exception e) {}
            finally
            {
                if (archive != null) archive.close();
            }
        }

        try
        {
            // A TaskException is swallowed so the loop keeps running. After each pass, while the
            // host state is 3 or 0, exitCountdown is post-decremented; starting from 20, the 21st
            // such pass sees 0 and calls configure(null), which clears the host.
            while (scheduler.getTaskCount() > 0)
            {
                try
                {
                    // Execute tasks...
                    int time = scheduler.getTime();
                    scheduler.update();
                    scheduler.sync(time);
                }
                catch (TaskException e)
                {
                }
                // Exit countdown (if applied)...
                if (host != null && (host.getState() == 3 || host.getState() == 0) && exitCountdown -- <= 0) configure(null);
            }
        }
        catch (Throwable e)
        {
            // Append the error and the running tasks to the save data...
            if (gameData.session != null)
            {
                // Task names are gathered here, before the scheduler is cleared, so they describe
                // what was running when the error occurred.
                String tasks = "";
                for (int i = 0 ; i < scheduler.getTaskCount() ; i ++)
                    tasks = tasks + scheduler.getTaskName(i) + "\n";
                String[] texts = gameData.record.texts;
                texts[10] = texts[10] + e.toString() + ":" + tasks;
                // Only the last 1024 characters are kept; a 1500-character log keeps characters
                // 476 to 1499.
                if (texts[10].length() > 1024)
                    texts[10] = texts[10].substring(texts[10].length() - 1024);
                try
                {
                    // A failed save is ignored so that the message box is still shown.
                    gameData.save();
                }
                catch (Exception e1) {}
            }
            MessageBox box = new MessageBox(0, "\u9519\u8bef");
            box.setMessage("\u53d1\u751f\u9519\u8bef\u3002");
            box.show();
            // Run the error task until all tasks are done...
            if ((platform.getFlags() & 0x800) != 0)
            {
                // Only when flag bit 0x800 is set, existing tasks are dropped and the ErrorTask is
                // updated until the scheduler is empty, with its exceptions swallowed.
                scheduler.clear();
                scheduler.add(new ErrorTask(e));
                while (scheduler.getTaskCount() > 0)
                {
                    try
                    {
                        scheduler.update();
                    }
                    catch (Exception e1) {}
                }
            }
        }

        // Reached both after a normal exit and after error handling.
        finishGame();
    }

    BannerView bannerView;

    InterstitialAD interstitialAd;

    /**
     * Static, so configure can change it without an instance; a null value means configure(null)
     * has been applied.
     */
    private static AppHost host;

    private static int exitCountdown;

    public static void configure(AppHost host)
    {
        GameData gameData = GameData.getInstance();
        Screen screen = Screen.getInstance();

        Main.host = host;
        exitCountdown = 20;

        if (Main.host == null)
        {
            // With no host, the vertical offset is values[3] * 51; for example, 2 gives 102.
            screen.setOffset(0,gameData.record.values[3] * 17 * 3);
        }
        else
        {
            screen.setOffset(0, 0);
        }
    }

    /**
     *
     * 说明: 在页面底部添加Banner条
     */
    public void addBannerBottom() {
        bannerView = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID",
                "YOUR_BANNER_POS_ID");
        bannerView.setRefresh(30);
        bannerView.setADListener(this);
        // The banner is wrapped to its content and pinned to the bottom edge, on top of the
        // existing content view.
        FrameLayout.LayoutParams layp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layp.gravity = Gravity.BOTTOM;
        addContentView(bannerView, layp);
        bannerView.loadAD();
    }

    /**
     *
     * 说明: 添加广点通插屏广告
     */
    public void addInsterstitial() {
        // Only one interstitial is ever created; later calls reuse it, set the listener again and
        // reload.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAD(this, "YOUR_GDT_APP_ID",
                    "YOUR_INTERSTITIAL_POS_ID");
        }
        interstitialAd.setADListener(this);
        interstitialAd.loadAD();
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADReceiv() {
    }

    @Override
    public void onNoAD(int code) {
    }

    @Override
    public void onADReceive() {
        // This is the interstitial receive callback; interstitialAd is assigned in
        // addInsterstitial before loadAD, so it is not null here.
        interstitialAd.show();
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial is requested before the banner is added.
        addInsterstitial();
        addBannerBottom();
    }

    @Override
    public final void pauseGame()
    {
        Scheduler.getInstance().pause();
    }
}
