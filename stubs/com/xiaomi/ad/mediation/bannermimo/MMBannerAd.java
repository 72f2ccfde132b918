// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
// show() puts a placeholder into the banner container; destroy() takes it out.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.widget.TextView;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig config;
    private TextView placeholder;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        placeholder = new TextView(config.getBannerContainer().getContext());
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
        config.getBannerContainer().addView(placeholder);
        MLog.d("MiMo", "banner shown");
        listener.onAdShow();
    }

    public void destroy() {
        config.getBannerContainer().removeView(placeholder);
        MLog.d("MiMo", "banner destroyed");
    }
}
