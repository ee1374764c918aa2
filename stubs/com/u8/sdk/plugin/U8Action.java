// Stand-in for the U8 SDK's event plug-in: logs the events.
package com.u8.sdk.plugin;

import android.util.Log;

public class U8Action {
    private static final U8Action instance = new U8Action();

    public static U8Action getInstance() {
        return instance;
    }

    public void onEvent(String event) {
        Log.i("U8Action", "onEvent " + event);
    }
}
