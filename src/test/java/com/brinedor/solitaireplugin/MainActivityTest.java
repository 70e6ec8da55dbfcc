/*
 * Robolectric tests that drive MainActivity through clicks on its first button and through
 * lifecycle changes. The shadow package manager fakes an installed target app at chosen version
 * codes. Results are read back from recorded started activities and broadcasts, and analytics
 * events are read from the FlurryAgent stub's log output. JUnit builds a new instance per test, so
 * each test gets a freshly set-up activity.
 */
package com.brinedor.solitaireplugin;

import static com.brinedor.solitaireplugin.BuildConfig.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume before any test code runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * The shadow application records every started activity and sent broadcast for later
     * assertions.
     */
    private final ShadowApplication app = shadowOf(controller.get().getApplication());
    private final View waitingView = controller.get().findViewById(R.id.waiting_view);

    /**
     * Installs the target at the given version code, then clicks the view at index 0 of the
     * waiting view's parent.
     */
    private void clickWithTarget(int version) {
        PackageInfo info = new PackageInfo();
        info.packageName = TARGET_APP;
        info.versionCode = version;
        shadowOf(controller.get().getPackageManager()).installPackage(info);
        ((ViewGroup) waitingView.getParent()).getChildAt(0).performClick();
    }

    @Test
    public void startAndComingBackHideWaitingView() {
        assertEquals(View.GONE, waitingView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").toString()
                .contains("logEvent 启动插件 {plugin=" + APPLICATION_ID + ", target_app=" + TARGET_APP + "}"));
        // Version 46 counts as too old, as the market test shows, yet the waiting view still
        // appears until the activity pauses and resumes.
        clickWithTarget(46);
        assertEquals(View.VISIBLE, waitingView.getVisibility());
        controller.pause().resume();
        assertEquals(View.GONE, waitingView.getVisibility());
    }

    @Test
    public void installedTargetGetsTheme() throws Exception {
        // Registers a launcher activity for the target so a launch intent can be resolved for it.
        shadowOf(controller.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(TARGET_APP),
                ShadowResolveInfo.newResolveInfo("", TARGET_APP, "Main"));
        clickWithTarget(47);
        assertEquals(TARGET_APP, app.getNextStartedActivity().getComponent().getPackageName());
        // The broadcast is due exactly 1000 ms after the click: none after 999 ms, one after the
        // next 1 ms.
        ShadowLooper.idleMainLooper(999, MILLISECONDS);
        assertTrue(app.getBroadcastIntents().isEmpty());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        Intent broadcast = app.getBroadcastIntents().get(0);
        assertEquals("com.brinedor.solitaire.plugin_apply", broadcast.getAction());
        assertEquals(APPLICATION_ID, broadcast.getStringExtra("packageName"));
        String data = broadcast.getStringExtra("plugin_data");
        assertEquals("local", new org.json.JSONArray(data).getJSONObject(0).getJSONObject("theme").get("type"));
        // Local-type theme data is expected to carry no http URLs.
        assertFalse(data.contains("http:"));

        // Reports the target as a running process; a second click must still send one more
        // broadcast, making two.
        shadowOf(controller.get().getSystemService(ActivityManager.class)).setProcesses(
                java.util.Arrays.asList(new ActivityManager.RunningAppProcessInfo(TARGET_APP, 1, null)));
        clickWithTarget(47);
        assertEquals(2, app.getBroadcastIntents().size());
    }

    @Test
    public void missingOrOldTargetOpensMarket() {
        // The market URI carries the target package id plus a URL-encoded referrer.
        String market = "market://details?id=com.brinedor.solitaire&referrer=utm_source%3DPlugin_Space";
        ((ViewGroup) waitingView.getParent()).getChildAt(0).performClick();
        assertEquals(market, app.getNextStartedActivity().getDataString());
        clickWithTarget(46);
        assertEquals(market, app.getNextStartedActivity().getDataString());
        // Expects the log entries in this order: main app not installed, opening the market, then
        // main app version too low.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").toString().matches("(?s).*主应用未安装.*进入应用市场.*主应用版本过低.*"));
    }
}
