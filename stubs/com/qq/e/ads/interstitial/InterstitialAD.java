// Stand-in for the ad SDK: an interstitial, its ad comes at once.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.util.Log;

public class InterstitialAD
{
    private InterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId)
    {
    }

    public void setADListener(InterstitialADListener listener)
    {
        this.listener = listener;
    }

    /**
     * Reports an ad at once, unlike the SDK's network load.
     */
    public void loadAD()
    {
        listener.onADReceive();
    }

    public void show()
    {
        Log.i("InterstitialAD", "shown");
        listener.onADOpened();
    }
}
