// Stand-in for the game SDK's splash base: the host sets the extra "isHotLaunch" when it brings the
// splash back over the running game.
package com.game.x6.sdk;

import android.app.Activity;
import android.os.Bundle;

public abstract class SuperSplashActivity extends Activity {
    public boolean isHotLaunch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHotLaunch = getIntent().getBooleanExtra("isHotLaunch", false);
    }

    public abstract void gotoNext();
}
