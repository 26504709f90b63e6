// Stand-in for the ad SDK: a banner, its ad comes at once.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

public class BannerView extends View
{
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId)
    {
        super(activity);
    }

    public void setRefresh(int seconds)
    {
    }

    public void setADListener(BannerADListener listener)
    {
        this.listener = listener;
    }

    /**
     * Reports an ad at once, unlike the SDK's network load.
     */
    public void loadAD()
    {
        listener.onADReceiv();
    }
}
