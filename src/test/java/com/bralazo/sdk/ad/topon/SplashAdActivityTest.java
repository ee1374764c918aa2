/*
 * Checks SplashAdActivity under Robolectric against the stubbed ad network, loading view and SDK
 * plug-ins, asserting on its views, lifecycle, started activities, logs and game callbacks. The
 * stubs act through main-looper posts, so tests advance virtual time with idle() to fire loads,
 * the 2 s loading timer and the 5 s ad dismiss.
 */
package com.bralazo.sdk.ad.topon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import aj.asd.qwe.qw.qqw.SplashAdManager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.x6.sdk.bx.IAdListener;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8UnityContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    /**
     * Each game callback is stored as its name plus its first argument, so onFailed(57, msg)
     * becomes "onFailed57"; JUnit makes a fresh instance per test, so the list starts empty.
     */
    final List<String> calls = new ArrayList<>();

    @Before
    public void listen() {
        // The listener lives on a static singleton, so before each test it is pointed at that
        // test's list.
        SplashAdManager.getInstance().setAdListener((IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(),
                new Class<?>[] {IAdListener.class}, (proxy, m, args) -> calls.add(m.getName() + (args == null ? "" : args[0]))));
    }

    /**
     * Sets the shared placement id and the isHotLaunch extra, and returns an unstarted controller
     * so each test chooses which lifecycle steps to run.
     */
    static ActivityController<SplashAdActivity> launch(String placementId, boolean hot) {
        Properties settings = new Properties();
        settings.setProperty("TopOn_SplashPlacementId", placementId);
        SplashAdManager.getInstance().init(new SDKParams(settings));
        return Robolectric.buildActivity(SplashAdActivity.class, new Intent().putExtra("isHotLaunch", hot));
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void assertGame(SplashAdActivity a) {
        assertTrue(a.isFinishing());
        assertEquals(U8UnityContext.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static int ads(SplashAdActivity a) {
        return a.splashContainer.getChildCount();
    }

    @Test
    public void coldLaunchShowsAdAfterLoadAndLoadingTimeThenStartsGame() {
        // Without launch() this test sets no placement id, so a non-empty one must come from
        // elsewhere, or the stub would report no fill instead of onLoaded.
        SplashAdManager.getInstance().initialized = false;
        SplashAdActivity a = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        idle(0);
        assertEquals(List.of("onLoaded"), calls);
        assertEquals(0, ads(a));
        // The stub loading view fires onTime at 2000 ms, when one ad is expected; the stub ad
        // dismisses 5000 ms later, and the game must then start.
        idle(2000);
        assertEquals(1, ads(a));
        idle(5000);
        assertGame(a);
    }

    @Test
    public void hotLaunchShowsReadyAdAtOnceElseLoadsItAndOnlyCloses() {
        SplashAdActivity a = launch("hot", true).setup().get();
        assertEquals(View.GONE, a.loadingView.getVisibility());
        idle(0);
        assertEquals(1, ads(a));
        idle(5000);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A second hot launch expects its ad during create(), before any idling, so an ad for
        // "hot" must already be ready.
        assertEquals(1, ads(launch("hot", true).create().get()));
    }

    @Test
    public void noAdTellsGameAndGoesOn() {
        SplashAdActivity a = launch("", false).setup().get();
        idle(0);
        assertEquals(List.of("onFailed57"), calls);
        assertGame(a);
    }

    @Test
    public void timeoutEndsSplashOnlyWithFocusUntilShownOrStopped() {
        ActivityController<SplashAdActivity> c = launch("timeout", false).setup();
        Handler timeout = c.get().timeoutHandler;
        assertTrue(timeout.hasMessages(1001));
        // Message 1001 is sent by hand instead of waiting out the timeout; before window focus it
        // must be ignored.
        timeout.sendEmptyMessage(1001);
        idle(0);
        assertFalse(c.get().isFinishing());
        c.windowFocusChanged(true);
        timeout.sendEmptyMessage(1001);
        idle(0);
        assertGame(c.get());
        assertFalse(launch("stop", false).setup().pause().stop().get().timeoutHandler.hasMessages(1001));
        timeout = launch("shown", false).setup().get().timeoutHandler;
        idle(2000);
        assertFalse(timeout.hasMessages(1001));
    }

    @Test
    public void pausedLoadShowsOnResumeAndPausedFinishRunsOnResume() {
        // The load finishes while the activity is started but not resumed; the ad must wait for
        // resume(), and a dismiss that arrives while paused must defer finishing to the next
        // resume.
        ActivityController<SplashAdActivity> c = launch("pause", true).create().start();
        idle(0);
        assertEquals(0, ads(c.get()));
        c.resume();
        assertEquals(1, ads(c.get()));
        c.pause();
        idle(5000);
        assertFalse(c.get().isFinishing());
        c.resume();
        assertTrue(c.get().isFinishing());
    }

    static void assertLogged(String tag, String msg) {
        assertTrue(msg, ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg)));
    }

    @Test
    public void showClickAndDismissAreReported() {
        SplashAdActivity a = launch("report", true).setup().get();
        idle(0);
        // The map prints in LinkedHashMap insertion order (adType, placementId, ecpm), and 1.5 is
        // the stub's fixed eCPM.
        String info = " {adType=1, placementId=report, ecpm=1.5}";
        assertLogged("U8BX", "onECPMCallback" + info);
        assertLogged("ReportEvent2Server", "pb_ad_show" + info);
        assertLogged("U8Action", "onEvent Splash_Show");
        // The stub's show removes the ready ad, so this holds only if another load for "report"
        // finished within idle(0).
        assertTrue(a.splashAd.isAdReady());
        a.splashContainer.getChildAt(0).performClick();
        assertLogged("ReportEvent2Server", "pb_ad_click" + info);
        idle(5000);
        assertLogged("ReportEvent2Server", "pb_ad_splash_finish" + info);
        assertEquals(List.of("onLoaded", "onShow", "onClicked", "onClosed"), calls);
    }

    @Test
    public void backKeyLeavesSplashOpen() {
        SplashAdActivity a = launch("back", false).setup().get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
    }

    @Test
    public void adFillsPortraitAnd90PercentOfLandscape() {
        for (String q : new String[] {"port", "land"}) {
            RuntimeEnvironment.setQualifiers("+" + q);
            SplashAdActivity a = launch("size", false).setup().get();
            DisplayMetrics m = a.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams lp = a.splashContainer.getLayoutParams();
            boolean land = q.equals("land");
            // Landscape expects the width times 0.9, truncated by the int cast, so 1000 px gives
            // 900; in portrait the width, and in both the height, stay full screen.
            assertEquals(land ? (int) (m.widthPixels * 0.9) : m.widthPixels, lp.width);
            assertEquals(m.heightPixels, lp.height);
            assertEquals(land ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, a.getRequestedOrientation());
        }
    }
}
