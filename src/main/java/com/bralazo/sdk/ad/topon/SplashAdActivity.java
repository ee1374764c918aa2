/*
 * Shows an AnyThink splash ad at launch, then either opens the next activity or just closes.
 * onCreate sizes the container and builds the ATSplashAd, then shows a cached ad or loads one. A
 * timeout message and the loading view's timer act as fallbacks. The ad SDK's load, show and
 * dismiss callbacks are passed on to the shared IAdListener and decide when to show or finish.
 * Flags make a cold-launch show wait for two triggers, and make a finish wait until the activity
 * has been resumed.
 */
package com.bralazo.sdk.ad.topon;

import aj.asd.qwe.qw.qqw.AdCallbackTracker;
import aj.asd.qwe.qw.qqw.AdReportHelper;
import aj.asd.qwe.qw.qqw.SplashAdManager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.example.testida.delaytoload;
import com.file.SFclass;
import com.game.x6.sdk.SuperSplashActivity;
import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.plugin.U8BX;
import com.touka.tkg.tktrackserver.ReportEvent2Server;
import com.u8.sdk.SplashLoadingView;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8Action;
import com.u8.sdk.plugin.U8RemoteConfig;
import com.u8.sdk.utils.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

public class SplashAdActivity extends SuperSplashActivity implements ATSplashAdListener {
    public RelativeLayout toponContainer;
    public SplashLoadingView loadingView;

    /**
     * Static entry point used by the loading-view timer and by the delayed cold-launch post; each
     * call counts toward showAd's two-call rule.
     */
    public static void forceShowAd(SplashAdActivity activity) {
        activity.showAd();
    }


    public FrameLayout splashContainer;
    /**
     * Handles message 1001 as a fallback that closes the splash if no ad has shown. It acts only
     * while the window has focus, and onAdShow and onStop cancel it.
     */
    public Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (hasWindowFocus()) {
                finishSplash();
            }
            return false;
        }
    });

    /**
     * On cold launch, the first showAd call sets this so that the second call actually shows the
     * ad.
     */
    public boolean readyToShow = false;

    /**
     * Resume state of this activity and a flag for an ad that was loaded while not resumed.
     * show() is only called while the activity is resumed.
     */
    public boolean isResumed = false;
    /**
     * Set by onResume. finishSplash treats false as not yet resumed and defers by setting it, so
     * the next onResume completes the finish.
     */
    public boolean wasResumed = false;
    public boolean pendingShow = false;

    public String placementId;
    /**
     * Once true, later onAdLoaded callbacks are ignored, including those from the reload in
     * onAdShow.
     */
    public boolean shown = false;
    public ATSplashAd splashAd;
    /**
     * Keeps gotoNext and finish from running more than once.
     */
    public boolean finished = false;

    public IAdListener adListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SFclass.init(this, "data.zip", 0);
        delaytoload.startup(false);
        super.onCreate(savedInstanceState);
        // Initialises the shared manager only once, before its placement id and listener are read
        // below.
        if (!SplashAdManager.getInstance().initialized) {
            SplashAdManager.getInstance().init(U8SDK.getInstance().getSDKParams());
        }
        setContentView(ResourceHelper.getIdentifier(this, "R.layout.u8_ss_ad_splash_layout"));
        splashContainer = findViewById(ResourceHelper.getIdentifier(this, "R.id.u8_ss_splash_container"));
        toponContainer = findViewById(ResourceHelper.getIdentifier(this, "R.id.u8_topon_rv_splash"));

        loadingView = findViewById(ResourceHelper.getIdentifier(this, "R.id.tkg_loading_plane"));

        placementId = SplashAdManager.getInstance().getPlacementId();
        adListener = SplashAdManager.getInstance().getAdListener();

        // On cold launch the loading view stays visible, and its timer supplies one of the two
        // showAd calls.
        if (!isHotLaunch) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setOnForceViewTime(new SplashLoadingView.OnForceViewTime() {
                @Override
                public void onTime() {
                    forceShowAd(SplashAdActivity.this);
                }
            });
        } else {
            loadingView.setVisibility(View.GONE);
        }

        try {
            ViewGroup.LayoutParams lp = splashContainer.getLayoutParams();
            int currentOrientation = getResources().getConfiguration().orientation;
            // Landscape gives the ad 90% of the screen width at full height, e.g. 2400 px becomes
            // 2160 px; portrait and other values use the full screen.
            if (Configuration.ORIENTATION_LANDSCAPE == currentOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                lp.height = getResources().getDisplayMetrics().heightPixels;
            } else if (Configuration.ORIENTATION_PORTRAIT == currentOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                lp.width = getResources().getDisplayMetrics().widthPixels;
                lp.height = getResources().getDisplayMetrics().heightPixels;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                lp.width = getResources().getDisplayMetrics().widthPixels;
                lp.height = getResources().getDisplayMetrics().heightPixels;
            }
            // The remote SplashAD_CTime value, in seconds, sets the load timeout; with no remote
            // value this is 5000 ms.
            splashAd = new ATSplashAd(this, placementId, this, U8RemoteConfig.getInstance().getInt("SplashAD_CTime", 5) * 1000, "");
            Map<String, Object> localMap = new HashMap<String, Object>();
            localMap.put("key_width", lp.width);  // splash width
            localMap.put("key_height", lp.height);  // splash height
            localMap.put("ad_click_confirm_status", true);

            splashAd.setLocalExtra(localMap);
        } catch (Exception e) {
        }

        if (splashAd.isAdReady()) {
            // ad exists. show() immediately
            if (isHotLaunch) {
                // On hot launch showAd shows the ad at once, with no loading view involved.
                showAd();
            } else {
                /**
                 * we set a little delay for cold launch scenario
                 * it's 1secons.
                 */
                // Cold launch with a cached ad: this call arms or fires showAd() together with the
                // loading view's timer.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        forceShowAd(SplashAdActivity.this);
                    }
                }, 1000);
            }
        } else {
            // no ad exists. loads an ad.
            splashAd.loadAd();
        }
        //default ad
        ATSplashAd.checkSplashDefaultConfigList(this, placementId, null);

        // Re-arms the fallback using the same key but a default of 6 s. A remote value of 4 gives
        // 4000 ms both here and for the load timeout.
        timeoutHandler.removeMessages(1001);
        timeoutHandler.sendEmptyMessageDelayed(1001, U8RemoteConfig.getInstance().getInt("SplashAD_CTime", 6) * 1000L);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is swallowed here and in onBackPressed so the user cannot leave the splash early.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad object.
        if (splashAd != null)
            splashAd.onDestory();
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * Hot launch shows at once. Cold launch needs two calls, the first only arming readyToShow, so
     * the ad waits for both the loading timer and the cached-ad delay.
     */
    public final void showAd() {
        if (isHotLaunch) {
            shown = true;
            splashAd.show(this, splashContainer);
        } else {
            if (readyToShow) {
                shown = true;
                splashAd.show(this, splashContainer);
            } else {
                readyToShow = true;
            }
        }
    }


    @Override
    public void onAdLoaded(boolean isTimeout) {
        if (shown) return;
        if (adListener != null) adListener.onLoaded();
        // When resumed, shows a ready ad or finishes if none is ready; otherwise the show is
        // deferred to onResume through pendingShow.
        if (isResumed) {
            if (!splashAd.isAdReady()) {
                finishSplash();
            } else if (splashAd.isAdReady()) {
                showAd();
            } else {
                if (adListener != null) adListener.onFailed(56, "splash ad load failed.");
            }
        } else {
            // ad ready, but is not resumed yet.
            pendingShow = true;
        }
    }

    @Override
    public void onAdLoadTimeout() {
    }

    @Override
    public void onNoAdError(AdError adError) {
        // Reports code 57 before leaving the splash.
        if (adListener != null) adListener.onFailed(57, "splash ad failed");
        finishSplash();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        // Reports revenue info and the impression, then preloads the next ad and cancels the
        // fallback timeout, since the ad now controls dismissal.
        U8BX.getInstance().onECPMCallback(AdReportHelper.buildAdInfo(1, placementId, atAdInfo));
        AdCallbackTracker.getInstance().trackShow(splashContainer, 1, atAdInfo);
        if (adListener != null) adListener.onShow();
        shown = true;
        if (splashAd != null) {
            splashAd.loadAd();
        }
        U8Action.getInstance().onEvent("Splash_Show");
        timeoutHandler.removeMessages(1001);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        AdCallbackTracker.getInstance().trackClick(1, atAdInfo);
        if (adListener != null) adListener.onClicked();
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        // Reports completion, then leaves through finishSplash.
        ReportEvent2Server.INSTANCE.reportAdEvent("pb_ad_splash_finish", AdReportHelper.buildAdInfo(1, placementId, atAdInfo));
        if (adListener != null) adListener.onClosed();
        finishSplash();
    }

    @Override
    public void gotoNext() {
        try {
            // Looks up the next activity by name. If the lookup fails, the error is printed and
            // finishSplash still calls finish.
            Class<?> clazz = Class.forName("com.u8.sdk.U8UnityContext");
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishSplash() {
        // A call made before the activity is resumed only records it; the finish then happens on
        // the next onResume.
        if (!wasResumed) {
            wasResumed = true;
            return;
        }
        if (!finished) {
            finished = true;
            // Hot launch just finishes, returning to the screen underneath; cold launch starts the
            // next activity first.
            if (!isHotLaunch) {
                gotoNext();
            }
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing wasResumed makes a finish requested while paused wait for the next resume.
        isResumed = false;
        wasResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // A finish was requested while paused or before the first resume, so it is completed now.
        if (wasResumed) {
            finishSplash();//finish when onResume was called
            return;
        }
        wasResumed = true;
        // Shows an ad that loaded while paused, if it is still ready.
        if (pendingShow) {
            pendingShow = false;
            if (splashAd.isAdReady()) {
                showAd();
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Keeps the fallback from firing once the activity is no longer visible.
        timeoutHandler.removeMessages(1001);
    }
}
