// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
// showAd() puts a placeholder into the template container; a tap on it dismisses it, destroy()
// takes it out.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final MMAdConfig config;
    private TextView placeholder;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        ViewGroup container = config.getTemplateContainer();
        placeholder = new TextView(container.getContext());
        placeholder.setText("广告");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(46, 125, 50));
        placeholder.setOnClickListener(view -> {
            container.removeView(view);
            listener.onAdDismissed();
        });
        container.addView(placeholder);
        MLog.d("MiMo", "template ad shown");
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        config.getTemplateContainer().removeView(placeholder);
        MLog.d("MiMo", "template ad destroyed");
    }
}
