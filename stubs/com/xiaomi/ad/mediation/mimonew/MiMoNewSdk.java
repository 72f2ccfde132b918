// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
// Init and every load answer at once, on the calling thread; each load fills one ad.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    /** Set only by a test: init and every load of this stand-in then fail with an MMAdError. */
    public static boolean fail;
    /** The error code that init and the loads answer while fail is set. */
    public static final int FAIL_CODE = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        MLog.d("MiMo", "init " + appName + (fail ? ": failed" : ": ok"));
        if (fail) {
            listener.onFailed(FAIL_CODE);
        } else {
            listener.onSuccess();
        }
    }
}
