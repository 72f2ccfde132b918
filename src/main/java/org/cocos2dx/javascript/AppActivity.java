/*
 * Hosts the Cocos2d-x game and connects it to a game-center login SDK, a mediation ad SDK and a
 * privacy page. onCreate first reports user consent, then starts login and initializes ads. It
 * then checks a fixed cutoff time against now; once the cutoff has passed, a banner is requested
 * one second later. Callers post codes to the static handler, which shows native template ads (at
 * most one per 30 seconds, using firstTime and lastTime), plays the preloaded reward video or
 * opens the privacy page. Results reach script through evalString on the GL thread, and lifecycle
 * calls are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sgpxa.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.privacyview.PrivacyPolicyActivity;

public  class AppActivity extends Cocos2dxActivity {
    private static Object  instance;
    public static int nom;
    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";
    private MMAdBanner mAdBanner;
    private MMAdTemplate mAdTemplate;
    private MMTemplateAd mTemplateAd;
    private MMBannerAd mBannerAd;
    private ViewGroup mAdContainer;
    private ViewGroup mContainer;
    /**
     * Root of the inflated template layout that is currently attached to the content view;
     * ShowNative detaches it before inflating the next one.
     */
    public LinearLayout Nativeview;
    /**
     * Root of the banner layout, attached only after a banner has loaded.
     */
    public LinearLayout view;
    /**
     * Set in onCreate only when this activity is the task root; the handler, Privacy, success_back
     * and VideoCallBack all dereference it, so none of them may run before that.
     */
    public static AppActivity mActivity;
    /**
     * Time in ms of the latest native-ad request, stamped by handler codes 99 and 111 just before
     * GetYuansheng reads it.
     */
    public long firstTime;
    /**
     * Time of the last native-ad dismissal, set in onAdDismissed; it starts at 0, so the first
     * request always clears the 30-second gap.
     */
    public long lastTime;
    MMFullScreenInterstitialAd fullScreenInterstitialAd;
    MMAdFullScreenInterstitial interstitial;
    /**
     * Preloaded reward video filled by loadVideo; showAd does nothing while it is null.
     */
    MMRewardVideoAd rewardVideoAd;
    /**
     * Pattern used by IsToday to parse the cutoff; it has minute precision, so the parsed seconds
     * are zero.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    static final private AppActivity single= new AppActivity();
    public  static AppActivity getInstance(){
        return  single;
    }
    protected AppActivity mUnityPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, setup stops here, and mActivity, login
        // and ads stay uninitialized for this instance.
        if (!isTaskRoot()) { return; }
        mActivity = this;
        // layoutInDisplayCutoutMode exists only from API 28, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置为允许绘制到刘海屏区域
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        // Consent is reported to the game-center SDK before the login and the ad initialization
        // that follow in this method.
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        XMLoging();
        Guanggao();
        try {
            // isTime is true while the cutoff is still at or after the current minute; if parsing
            // fails it stays false, and ads behave as they do after the cutoff.
            isTime = IsToday("2025-09-18 19:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The banner check runs one second later and reads the isTime already computed above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                if (!isTime){
                    showBanner();
                }
            }
        }, 1000);

    }

    /**
     * 定义Handler，用于接收Message,判断定时时间段是不显示原生信息，如果是显示原生信息
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dispatches on msg.what: 99 and 111 request a native template ad, 110 plays the
            // reward video, 500 opens the privacy page, and 10 and 10086 do nothing; other codes
            // are ignored. UI work is moved onto the UI thread with runOnUiThread.
            if (msg.what == 10) {
            } else if (msg.what == 99) {  //原生
                Log.e(TAG, "handleMessage: " + 99);
                // No native ad is requested at all while the cutoff has not yet passed.
                if (!mActivity.isTime){
                    // firstTime is stamped before GetYuansheng, so the check measures the gap from
                    // the last native-ad dismissal to this request.
                    mActivity.firstTime   =System.currentTimeMillis(); //获取当前系统时间 毫秒数
                    if (mActivity.GetYuansheng()){
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.ShowNative();
                            }
                        });
                    }

                }

            }else if(msg.what == 110){
                // showAd plays whatever video loadVideo last stored; the reward reaches script
                // through success_back("110").
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.showAd();
                    }
                });
            } else if (msg.what == 111) { //原生
                // Same path as code 99, without the log line.
                if (!mActivity.isTime) {
                    mActivity.firstTime  = System.currentTimeMillis(); //获取当前系统时间 毫秒数
                    if (mActivity.GetYuansheng()) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.ShowNative();
                            }
                        });
                    }
                }
            } else if (msg.what == 10086) {
            } else if (msg.what == 500) {
                Log.e(TAG, "隐私: ");
                mActivity.Yinsi();
            }

        }
    };

    /**
     * Static entry point that opens the privacy page directly, the same as handler code 500 but
     * without posting a message.
     */
    public static  void Privacy(){
        Log.e(TAG, "Privacy: " );
        mActivity.Yinsi();
    }

    /**
     * Set once in onCreate from IsToday; while true, the delayed banner and every native-ad
     * request are skipped.
     */
    private boolean isTime = false;

    /**
     * 判断给定时间是否不早于当前时间（精确到分钟）
     */
    public boolean IsToday(String time) throws ParseException {
        // Compares the year first, then the day of year, hour and minute, and returns on the first
        // field that differs. Example: now 14:30 and a given time of 14:30 on the same day give
        // diffDay 0, diffHour 0 and diffMinute 0, so the result is true; 14:29 gives diffMinute
        // -1, so false; 15:10 gives diffHour 1, so true. A later year returns true at once, and an
        // earlier year returns false.
        Calendar pre = Calendar.getInstance(); //当前时间
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Log.e("TAG", "IsToday: " + predate);


        Calendar cal = Calendar.getInstance(); //需要对比的时间
        // sdf.parse throws ParseException on text that does not match yyyy-MM-dd HH:mm; onCreate
        // catches it.
        Date date = sdf.parse(time);
        cal.setTime(date);
        Log.e("TAG", "IsToday: " + date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) { //判断是否同一年
            // Day-of-year differences are only meaningful within one year, which is why the year
            // check comes first.
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR); //相差天数
            int diffHour = cal.get(Calendar.HOUR_OF_DAY) - pre.get(Calendar.HOUR_OF_DAY); //相差小时数
            int diffMinute = cal.get(Calendar.MINUTE) - pre.get(Calendar.MINUTE); //相差分钟数

            if (diffDay == 0) { //判断是否同一天
                if (diffHour == 0) {   //判断是否同一小时
                    if (diffMinute >= 0) {
                        //若是同一分钟 或者 时间大于当前时间
                        return true;
                    }
                } else if (diffHour > 0) { //时间大于当前时间
                    return true;
                }
            } else if (diffDay > 0) { //时间大于当前时间
                return true;
            }
        } else if (cal.get(Calendar.YEAR) > (pre.get(Calendar.YEAR))) { //时间大于当前年
            return true;
        }
        return false;
    }
    /************************************MiMo START***************************************/

    /**
     * 小米登陆功能
     */
    public void  XMLoging(){
        // Code 0 ends the flow after reading the session id, and -12 and -18006 end it without a
        // retry. -102 and every other code schedule another login one second later, with no limit
        // on the number of attempts.
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo user) {
               switch (code) {
                   case 0:
                       //用户登录成功
                       user.getSessionId();
                       break;
                   case -102:
                       new Handler().postDelayed(new Runnable() {
                           public void run() {
                               //execute the task
                               XMLoging();
                           }
                       }, 1000);
                       break;
                   case -12:
                       break;
                   case -18006:
                       break;
                   default:
                       new Handler().postDelayed(new Runnable() {
                           public void run() {
                               //execute the task
                               XMLoging();
                           }
                       }, 1000);
                       break;
               }
            }
        });
    }

    /**
     * 广告初始化
     */

    public void  Guanggao(){
        // Initializes the mediation SDK in debug mode. The reward video is preloaded only from
        // onSuccess, so nothing loads if init fails, and a failure is only logged, never retried.
        MiMoNewSdk.init(getApplicationContext() , "YOUR_MIMO_APP_ID", "试管排序" , new MIMOAdSdkConfig.Builder()
                        .setDebug(true)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                     loadVideo();
                    }

                    @Override
                    public void onFailed(int errCode) {
                        MLog.d(TAG, "mediation config init failed");
                    }
                });
    }
    /**
     * 判断距离上次原生广告关闭是否已超过30秒
     */
    public Boolean GetYuansheng(){
        // Example: lastTime 100000 and firstTime 125000 give a gap of 25000, which is not over
        // 30000, so the result is false; firstTime 131000 gives 31000, and the ad is shown.
        // lastTime changes only on dismissal, so an ad that is never dismissed leaves the old
        // value in place.
        if (firstTime-lastTime  > 30 *1000){
            return  true;
        }
        return  false;
    }


    /**
     * Formats the current time and also prints it to standard output on every call.
     */
    public String GetTime(){
        Date date = new Date();
        // The pattern uses HH, a 24-hour field, and a " :" separator. IsNative compares this text
        // to a literal of the same layout by String.compareTo, character by character.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd :HH:mm:ss");//设置日期格式
        System.out.println(df.format(date));// new Date()为获取当前系统时间
        return df.format(date);
    }

    /**
     * True once the current time is later than the fixed literal. This works because both strings
     * share one fixed-width layout with zero-padded fields ordered from year to second.
     */
    public boolean IsNative(){
        return GetTime().compareTo("2025-03-12 :20:00:00") > 0 ;
    }
    public  void Yinsi(){
        // Opens PrivacyPolicyActivity on top of the game, started from mActivity.
        startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
    }

    public static void success_back( final String str){
        // Builds a call such as onGameCallBack("110") by placing str between double quotes without
        // escaping, so str must not contain a quote or a backslash.
        String jsCallStr = String.format("onGameCallBack(\"%s\");",str);
        // evalString is posted to the GL thread, which is where the Cocos2d-x script engine runs.
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SBSBSB", "runOnGLThread: jsCallStr == "+ jsCallStr);
                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
            }
        });
    }


    /**
     * Calls the global window.CallBack() on the GL thread; the no-argument success_back sends the
     * same call.
     */
    public static void VideoCallBack(){
        Log.e(TAG, "VideoCallBack: " );
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run:" );
                Cocos2dxJavascriptJavaBridge.evalString("window.CallBack()");
            }
        });
    }
    /**
     * Each call builds a fresh layout, ad loader and request. The ad renders into mAdContainer
     * asynchronously, while the still-empty layout is attached to the screen at once at the end of
     * this method.
     */
    public void ShowNative(){
        Log.e(TAG, "ShowNative: " );
        // 移除上一次的原生广告 view 并销毁其广告，避免多个广告叠在游戏上
        if (Nativeview != null) {
            ((ViewGroup) Nativeview.getParent()).removeView(Nativeview);
        }
        // Destroying the previous template ad before the new request releases the ad that was
        // rendered into the old layout.
        if (mTemplateAd != null) {
            mTemplateAd.destroy();
        }
        Nativeview = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_template, null);
        mAdContainer = Nativeview.findViewById(R.id.template_container);
        // 建议每次 add 广告 view 到容器之前先移除已有广告，避免同一容器添加多个广告 view 导致广告重叠
        mAdContainer.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();

        // ----------必须参数----------
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(mAdContainer);

        // ----------可选参数----------
        mAdContainer.setPadding(0, 0, 0, 0);

        // A new loader is created and its onCreate is called before each load, replacing the
        // previous loader in the field.
        mAdTemplate = new MMAdTemplate(mActivity ,"YOUR_TEMPLATE_AD_UNIT_ID");
        mAdTemplate.onCreate();


        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null && ads.size() > 0) {
                    Log.e(TAG, "onTemplateAdLoaded: " );
                    MMTemplateAd ad = ads.get(0);
                    // Only the first ad of the list is kept and rendered; any others are ignored.
                    mTemplateAd = ad;
                    // 渲染模板广告
                    ad.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e(TAG, "onAdLoaded: " );
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Log.e(TAG, "onAdRenderFailed: " );
                        }

                        @Override
                        public void onError(MMAdError error) {
                            Log.e(TAG, "onError: " + error );
                        }

                        @Override
                        public void onAdShow() {
                            Log.e(TAG, "onAdShow: " );
                            // 广告展示回调
                        }

                        @Override
                        public void onAdClicked() {
                            Log.e(TAG, "onAdClicked: " );
                            // 广告被点击回调
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e(TAG, "onAdDismissed: " );
                            // Stamps the dismissal time that GetYuansheng subtracts from the next
                            // request time.
                            lastTime = System.currentTimeMillis();  //获取当前系统时间 毫秒数
                        }
                    });
                } else {
                    Log.e(TAG, "加载广告失败，无广告填充");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {

                Log.e(TAG, "加载广告失败, " + error.toString());
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;    // 可根据需求调整位置
        // The view from the previous call was removed at the top, so one native view stays.
        addContentView(Nativeview,params);
    }

    /**
     * Called from onCreate after the one-second delay; the inflated root is attached only in
     * showBannerAd, after a banner has loaded.
     */
    public  void showBanner() {
        Log.e(TAG, "showBanner: " );
        view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_banner_ad, null);
        mContainer = view.findViewById(R.id.view_ad_container);
        // 建议每次 add 广告 view 到容器之前先移除已有广告，避免同一容器添加多个广告 view 导致广告重叠
        mContainer.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 开启支持 Deeplink

        // ----------必须参数----------
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;   // 单位：dp
        adConfig.viewHeight = 90; // 单位：dp
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(mActivity);

        mAdBanner = new MMAdBanner(mActivity, "YOUR_BANNER_AD_UNIT_ID");
        mAdBanner.onCreate();
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads != null && ads.size() > 0) {
                    // Only the first banner of the list is kept and shown.
                    mBannerAd = ads.get(0);
                    showBannerAd();
                    Log.e(TAG, "onBannerAdLoaded: " );
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(TAG, "onBannerAdLoadError: " + error );
            }
        });

    }

    /**
     * Shows the loaded banner into mContainer and then attaches its root view at top center;
     * without a loaded banner nothing is attached.
     */
    private void showBannerAd() {
        Log.e(TAG, "showBannerAd: " );
        if (mBannerAd == null) {
            return;
        }

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "showBannerAd: 广告展示" );
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "showBannerAd: 广告被点击" );
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "showBannerAd: 广告消失" );
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                Log.e(TAG, "onAdRenderFail: " + code + "    " + message );
            }
        });


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;    // 可根据需求调整位置
        addContentView(view,params);
    }



    /**
     * Loads a full-screen interstitial in horizontal orientation and shows it as soon as it loads,
     * so nothing is preloaded; all its interaction callbacks are empty.
     */
    public void ShowFullInter(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 开启支持 Deeplink

        // ----------必须参数----------
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;   // 单位：dp
        adConfig.viewHeight = 1920; // 单位：dp
        adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setInsertActivity(mActivity);
        interstitial = new MMAdFullScreenInterstitial(mActivity, "YOUR_TEMPLATE_AD_UNIT_ID");
        interstitial.onCreate();
        interstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    fullScreenInterstitialAd = ad;
                    fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {

                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }
                    });
                    // showAd runs inside the load callback, right after the interaction listener
                    // is set.
                    fullScreenInterstitialAd.showAd(mActivity);

                } else {
                    Log.e(TAG, "加载广告失败，无广告填充");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.e(TAG, "加载广告失败, " + error.toString());
            }
        });

    }

    /**
     * 拉取视频
     */
    public void loadVideo(){
        // Preloads one reward video into rewardVideoAd. It runs after SDK init, after each close
        // or playback error, and again five seconds after any load error, retrying without limit.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 开启支持 Deeplink

        // ----------必须参数----------
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;   // 单位：dp
        adConfig.viewHeight = 1920; // 单位：dp
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(mActivity);
        MMAdRewardVideo rewardVideo = new MMAdRewardVideo(mActivity, "YOUR_REWARD_VIDEO_AD_UNIT_ID");
        rewardVideo.onCreate();
        rewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                    // A successful callback with a null ad is only logged and does not trigger
                    // another load.
                    if (ad != null) {
                        rewardVideoAd = ad;
                    } else {
                        Log.e(TAG, "广告请求成功，但无填充");
                    }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG, "广告加载失败" + error.toString());
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //execute the task
                        loadVideo();
                    }
                }, 5000);
            }
        });

    }

    /**
     * If no video has loaded yet, the call returns without notifying script. The listener is set
     * before showAd so that every callback is caught: the reward sends "110" to script, and a
     * close or an error starts the next preload.
     */
    public void showAd(){
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                loadVideo();
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.e(TAG, "onAdReward: "+"视频播放成功" );
                success_back("110");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                loadVideo();
            }
        });

        rewardVideoAd.showAd(mActivity);
    }

    /**
     * js调用成功
     */
    public static void  success_back() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.CallBack()");

            }
        });
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper receives the surface before it is returned to the base class.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SDKWrapper gets each lifecycle call. onResume, onPause, onRestart, onNewIntent,
        // onActivityResult and onDestroy forward after super; onStart, onStop,
        // onConfigurationChanged and the two instance-state calls forward before super.
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaaa","exxitbbbbbbbbbbbbbbbb");
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
        // The banner, the template ad and the interstitial are released here.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        if (mTemplateAd != null) {
            mTemplateAd.destroy();
        }

        if (fullScreenInterstitialAd != null) {
            fullScreenInterstitialAd.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        SDKWrapper.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Log.e("aaaaaaaaaaaaaa","aaaaaaaaaaaaaaaaback");
        // SDKWrapper sees the back press first; super then runs the default back handling.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a back-key press the SDK exit dialog is requested. Exit code 10001 kills the process,
        // and every other code leaves the game running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.e("aaaaaaaaaaaaaaa","bbbbbbbbbbbbbbbbbbbbb");
            MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    switch (code) {
                        case 10001:
                            android.os.Process.killProcess(android.os.Process.myPid());
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        // The event still goes to super, which can pass it on to onKeyDown, and onKeyDown makes
        // its own exit request for the back key.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("aaaaaaa","aaaaaaaaaaaaaback");
        // The back key is routed through the same exit dialog as in dispatchKeyEvent, with the
        // same 10001 handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    switch (code) {
                        case 10001:
                            android.os.Process.killProcess(android.os.Process.myPid());
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        // Returns false for every key, so no key is reported as handled.
        return false;
    }
}
