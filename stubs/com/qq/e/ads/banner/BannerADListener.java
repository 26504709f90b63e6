// Stand-in for the ad SDK: banner callbacks.
package com.qq.e.ads.banner;

public interface BannerADListener
{
    void onADReceiv();

    void onNoAD(int code);

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
