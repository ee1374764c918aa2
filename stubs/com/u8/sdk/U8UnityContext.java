// Stand-in for the game engine's activity.
package com.u8.sdk;

import android.app.Activity;

public class U8UnityContext extends Activity {
}
