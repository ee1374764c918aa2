// Stand-in for the game SDK's ad revenue plug-in: logs what it gets.
package com.game.x6.sdk.plugin;

import android.util.Log;

public class U8BX {
    private static final U8BX instance = new U8BX();

    public static U8BX getInstance() {
        return instance;
    }

    public void onECPMCallback(Object adInfo) {
        Log.i("U8BX", "onECPMCallback " + adInfo);
    }
}
