// Stand-in for the ad SDK: interstitial callbacks.
package com.qq.e.ads.interstitial;

public interface InterstitialADListener
{
    void onADReceive();

    void onADOpened();
}
