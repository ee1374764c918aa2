// Stand-in for the U8 SDK's loading view: a solid colour that calls onTime() once, 2 s after it is set.
package com.u8.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class SplashLoadingView extends View {
    public interface OnForceViewTime {
        void onTime();
    }

    public SplashLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(30, 60, 110));
    }

    public void setOnForceViewTime(OnForceViewTime listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onTime, 2000);
    }
}
