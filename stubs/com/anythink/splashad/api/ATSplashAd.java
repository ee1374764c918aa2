// Stand-in for the ad network SDK's splash ad: ready ads are kept per placement id, callbacks come on
// the main looper, a shown ad is a plain "Ad" view dismissed after 5 s.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    private static final Map<String, ATAdInfo> readyAds = new HashMap<String, ATAdInfo>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean destroyed = false;

    /**
     * The fetch timeout is ignored, so this stub never calls onAdLoadTimeout or onAdLoaded(true),
     * which TopOn sends when loading outlasts it.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeoutMs, String defaultConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return readyAds.containsKey(placementId);
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (!destroyed) listener.onNoAdError(new AdError());
                return;
            }
            // Any non-empty id fills here, with the eCPM fixed at 1.5, unlike the real network.
            readyAds.put(placementId, new ATAdInfo(placementId, 1.5));
            if (!destroyed) listener.onAdLoaded(false);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = readyAds.remove(placementId);
        if (info == null) return;
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(200, 60, 40));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> {
            if (!destroyed) listener.onAdClick(info);
        });
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler.post(() -> {
            if (!destroyed) listener.onAdShow(info);
        });
        handler.postDelayed(() -> {
            if (!destroyed) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, 5000);
    }

    public void onDestory() {
        destroyed = true;
    }
}
