/*
 * Prints what happens instead of asserting it: a proxy listener echoes every game callback, and
 * after each launch the output names the activity the splash started next, or none. Both launches
 * share the listener that is set once before the loop.
 */
package com.bralazo.sdk.ad.topon;

import static org.robolectric.Shadows.shadowOf;

import aj.asd.qwe.qw.qqw.SplashAdManager;

import android.content.Intent;
import android.os.Looper;

import com.game.x6.sdk.bx.IAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/** Starts the app as the host would: a cold launch, then a hot launch over the game. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // The proxy routes every IAdListener method to one handler, and returning null suits their
        // void results.
        SplashAdManager.getInstance().setAdListener((IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class<?>[] {IAdListener.class}, (proxy, m, args) -> {
                    System.out.println("game: " + m.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                }));
        for (boolean hot : new boolean[] {false, true}) {
            System.out.println(hot ? "== hot launch" : "== cold launch");
            Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("isHotLaunch", hot);
            ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class, intent).setup();
            // SplashAdActivityTest shows the timeout ends the splash only once the window has
            // focus, so focus is granted here.
            controller.windowFocusChanged(true);
            // Ten virtual seconds cover the stub's 2 s loading view and the 5 s ad dismiss that
            // follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            System.out.println("splash finished; started next: " + (next == null ? "none" : next.getComponent().getClassName()));
            controller.pause().stop().destroy();
        }
    }
}
