/*
 * Robolectric tests drive AppActivity through its launch, its handler messages, its static calls
 * into the game and its lifecycle. The Xiaomi SDK and engine classes used here answer at once on
 * the calling thread and report each call as a log line. Results are therefore read back from the
 * view tree, from the activity's fields and from log lines collected by tag. Those classes keep
 * static switches, so resetStandIns() restores them before each test. Timed steps fire only when
 * idle() advances the main looper's clock, which lets a test choose exactly when delayed messages
 * run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sgpxa.mi.R;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.privacyview.PrivacyPolicyActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept so a test can drive later lifecycle steps (new intent, pause, stop, destroy) on the
     * activity that start() built.
     */
    private ActivityController<AppActivity> controller;

    /**
     * The SDK classes keep static switches that outlive a test; emptying the queued login codes,
     * restoring the confirming exit code and turning failure off gives every test the default
     * answers.
     */
    @Before
    public void resetStandIns() {
        MiCommplatform.loginCodes.clear();
        MiCommplatform.exitCode = 10001;
        MiMoNewSdk.fail = false;
    }

    /**
     * setup() runs create, start and resume. Each call builds a new activity and replaces
     * controller, so later lifecycle steps act on the newest one.
     */
    private AppActivity start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        return controller.get();
    }

    /**
     * Moves the main looper's clock forward by the given seconds and runs each message due by
     * then; idle(0) runs only what is already due, such as posted runnables.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /**
     * Returns just the message text of lines logged under one tag, in logging order; lines stay
     * until ShadowLog.clear(), so a test that starts several activities clears between them.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launcherStartsGameAndShowsBannerOneSecondLater() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent checks that the manifest names AppActivity as this
        // package's launch target.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.sgpxa.mi");
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertNotNull(activity.rewardVideoAd);
        // The banner container is absent right after setup and present one second later, so the
        // banner depends on a delayed message rather than on onCreate.
        assertNull(activity.findViewById(R.id.view_ad_container));

        idle(1);
        ViewGroup banner = activity.findViewById(R.id.view_ad_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0).isShown());
    }

    @Test
    public void loginSignsInOnceAndRetriesOnlyOnOtherCodes() {
        start();
        // Two seconds is enough for a retry to fire, so a single miLogin line proves that none was
        // scheduled after the default answer 0.
        idle(2);
        assertEquals(Arrays.asList("onUserAgreed", "miLogin: 0"), logs("MiCommplatform"));

        // Each code is queued before start(), so the first login answers it and the retry answers
        // the default 0. The retry is logged only after one second passes.
        for (int code : new int[] {-102, 7}) {
            ShadowLog.clear();
            MiCommplatform.loginCodes.add(code);
            start();
            assertEquals(Arrays.asList("onUserAgreed", "miLogin: " + code), logs("MiCommplatform"));
            idle(1);
            assertEquals(Arrays.asList("onUserAgreed", "miLogin: " + code, "miLogin: 0"), logs("MiCommplatform"));
        }

        // These two codes end the login without a retry: after two seconds the log still holds
        // only the first attempt.
        for (int code : new int[] {-12, -18006}) {
            ShadowLog.clear();
            MiCommplatform.loginCodes.add(code);
            start();
            idle(2);
            assertEquals(Arrays.asList("onUserAgreed", "miLogin: " + code), logs("MiCommplatform"));
        }
    }

    @Test
    public void nativeAdShowsAndWaitsThirtySecondsAfterDismissal() {
        AppActivity activity = start();
        // Message 99 asks for a native ad; idle(0) runs it, and the template ad puts one
        // placeholder into template_container.
        AppActivity.handler.sendEmptyMessage(99);
        idle(0);
        ViewGroup container = activity.Nativeview.findViewById(R.id.template_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.isShown());

        // Clicking the placeholder dismisses it, which empties the container and records a
        // positive lastTime.
        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(activity.lastTime > 0);

        // A second request right after dismissal builds nothing new: the same container is found
        // because the thirty-second wait has not passed.
        AppActivity.handler.sendEmptyMessage(99);
        idle(0);
        assertSame(container, activity.Nativeview.findViewById(R.id.template_container));

        activity.lastTime -= 31_000; // the app reads the wall clock, which the looper does not move
        // With lastTime moved 31 seconds back, the wait has passed, so message 111 builds a fresh
        // container holding a new ad.
        AppActivity.handler.sendEmptyMessage(111);
        idle(0);
        ViewGroup next = activity.Nativeview.findViewById(R.id.template_container);
        assertNotSame(container, next);
        assertEquals(1, next.getChildCount());
    }

    @Test
    public void rewardVideoCallsGameAndLoadsTheNext() {
        AppActivity activity = start();
        // Held to prove that showing the video replaces this ad with a newly loaded one.
        Object preloaded = activity.rewardVideoAd;
        // Message 110 shows the preloaded video. It plays through at once, so the game receives
        // onGameCallBack("110") and the next video is loaded.
        AppActivity.handler.sendEmptyMessage(110);
        idle(0);
        assertEquals(Collections.singletonList("onGameCallBack(\"110\");"), logs("Cocos2dxJavascriptJavaBridge"));
        assertNotNull(activity.rewardVideoAd);
        assertNotSame(preloaded, activity.rewardVideoAd);

        // With the field cleared and loads failing once, loadVideo() fails. The flag is reset
        // before the retry, so the field is still empty at four seconds and filled at five, which
        // places the retry after five seconds.
        activity.rewardVideoAd = null;
        MiMoNewSdk.fail = true;
        activity.loadVideo();
        MiMoNewSdk.fail = false;
        idle(4);
        assertNull(activity.rewardVideoAd);
        idle(1);
        assertNotNull(activity.rewardVideoAd);
    }

    @Test
    public void failedInitAndLoadsShowNothing() {
        // With init and every load failing, no banner container appears, and message 110 sends
        // nothing to the game even after ten seconds.
        MiMoNewSdk.fail = true;
        AppActivity activity = start();
        idle(1);
        assertNull(activity.findViewById(R.id.view_ad_container));

        AppActivity.handler.sendEmptyMessage(110);
        idle(10);
        assertNull(activity.rewardVideoAd);
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void interstitialShowsAndIsReleasedWithTheBannerOnDestroy() {
        AppActivity activity = start();
        idle(1);
        ViewGroup banner = activity.findViewById(R.id.view_ad_container);
        activity.ShowFullInter();
        assertTrue(logs("MiMo").contains("interstitial shown"));

        // Destroying the activity must remove the banner placeholder and call the interstitial's
        // onDestroy; these show up as an empty container and a log line.
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
        assertTrue(logs("MiMo").contains("interstitial destroyed"));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        AppActivity activity = start();
        // Privacy() is static, yet it starts the policy page from the running activity, which
        // Robolectric records as that activity's next started activity.
        AppActivity.Privacy();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        // Building the page from that intent checks that its text view shows the privacy_policy
        // string.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView text = page.findViewById(R.id.privacy_text);
        assertEquals(page.getString(R.string.privacy_policy), text.getText().toString());

        // Message 500 opens the same page through the handler.
        AppActivity.handler.sendEmptyMessage(500);
        idle(0);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callsIntoJavascriptRunOnTheGlThread() {
        start();
        AppActivity.success_back("x");
        AppActivity.success_back();
        AppActivity.VideoCallBack();
        // Nothing is logged before idle(0), because each call only posts its script to the main
        // looper, where the runnables then run in call order. success_back("x") wraps its argument
        // as onGameCallBack("x"), and both other calls give window.CallBack().
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
        idle(0);
        assertEquals(Arrays.asList("onGameCallBack(\"x\");", "window.CallBack()", "window.CallBack()"),
                logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void backKeyEndsTheProcessOnlyWhenExitIsConfirmed() {
        AppActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The exit dialog answers exitCode: 0 leaves the process alive, while 10001 kills it.
        MiCommplatform.exitCode = 0;
        activity.dispatchKeyEvent(back);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MiCommplatform.exitCode = 10001;
        activity.dispatchKeyEvent(back);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void timeRules() throws Exception {
        AppActivity activity = start();
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // IsToday reads minute-precision strings. It is true for the current minute and for 400
        // days ahead, and false for one minute or 400 days back, so it compares against the
        // current time rather than the calendar day.
        assertTrue(activity.IsToday(minutes.format(now)));
        assertTrue(activity.IsToday(minutes.format(now + Duration.ofDays(400).toMillis())));
        assertFalse(activity.IsToday(minutes.format(now - Duration.ofMinutes(1).toMillis())));
        assertFalse(activity.IsToday(minutes.format(now - Duration.ofDays(400).toMillis())));
        assertTrue(activity.IsNative());

        // With lastTime at 0, GetYuansheng turns from false to true between firstTime 30000 and
        // 30001.
        activity.lastTime = 0;
        activity.firstTime = 30_000;
        assertFalse(activity.GetYuansheng());
        activity.firstTime = 30_001;
        assertTrue(activity.GetYuansheng());
    }

    @Test
    public void lifecycleReachesSdkWrapper() {
        AppActivity activity = start();
        // The chain adds new intent, pause, save, stop and restart. Restart replays onStart but
        // not onResume, and the list starts with the onStart and onResume that setup logged.
        controller.newIntent(new Intent()).pause().saveInstanceState(new Bundle()).stop().restart();
        activity.onBackPressed();
        assertEquals(Arrays.asList("onStart", "onResume", "onNewIntent", "onPause", "onSaveInstanceState",
                "onStop", "onRestart", "onStart", "onBackPressed"), logs("SDKWrapper"));
    }
}
