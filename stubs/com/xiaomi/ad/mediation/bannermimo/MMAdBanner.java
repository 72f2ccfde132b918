// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    /**
     * The context and ad unit id are ignored here; the real SDK requests ads for that unit.
     */
    public MMAdBanner(Context context, String adUnitId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (MiMoNewSdk.fail) {
            listener.onBannerAdLoadError(new MMAdError(MiMoNewSdk.FAIL_CODE));
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }
}
