// Stand-in for Xiaomi's game-center SDK, which can't be had here: no account service is
// reached. Login and exit answer at once, on the calling thread, and each call logs one line.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform instance = new MiCommplatform();
    /** Codes that the next logins answer, set by a test; once it is empty, logins answer 0. */
    public static final Queue<Integer> loginCodes = new ArrayDeque<>();
    /** The exit dialog's answer, 10001 as when the player confirms; a test may set another. */
    public static int exitCode = 10001;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Integer next = loginCodes.poll();
        int code = next == null ? 0 : next;
        Log.d(TAG, "miLogin: " + code);
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(UUID.randomUUID().toString()) : null);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.d(TAG, "miAppExit: " + exitCode);
        listener.onExit(exitCode);
    }
}
