// Stand-in for Xiaomi's MiMo ad SDK, which can't be had here: no ad service is reached.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
