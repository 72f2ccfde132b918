// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.common.util.MLog;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Only logs and calls onAdShown; the real ad shows full-screen and later calls onAdClosed when
     * it is closed.
     */
    public void showAd(Activity activity) {
        MLog.d("MiMo", "interstitial shown");
        listener.onAdShown(this);
    }

    public void onDestroy() {
        MLog.d("MiMo", "interstitial destroyed");
    }
}
