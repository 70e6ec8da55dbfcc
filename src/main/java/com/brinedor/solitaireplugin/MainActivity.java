/*
 * Lets the user hand this plugin to a target app: each click checks that app's installed version,
 * then launches it if needed and broadcasts the plugin data, or opens its store listing. Events
 * reuse one parameter map, and a Flurry session runs from onStart to onStop.
 */
package com.brinedor.solitaireplugin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import unnamed.PluginDataBuilder;
import unnamed.AppLauncher;
import unnamed.EventLogger;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private View waitingView = null;
    /**
     * Filled once in onCreate with the plugin and target package names, then passed with every
     * logged event.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        waitingView = findViewById(R.id.waiting_view);
        // Stays hidden until a click starts the version check.
        waitingView.setVisibility(View.GONE);

        params.put("plugin", BuildConfig.APPLICATION_ID);
        params.put("target_app", BuildConfig.TARGET_APP);
        EventLogger.logEvent("启动插件", params);
    }

    @Override
    public void onClick(View view) {
        waitingView.setVisibility(View.VISIBLE);

        int mainAppVersion = AppLauncher.getVersionCode(this, BuildConfig.TARGET_APP);

        // With a minimum of 47, a version of 47 or higher takes this branch, while 46 or a
        // negative result falls through to the store branch.
        if (mainAppVersion >= BuildConfig.TARGET_APP_MIN_VER) {

            // 满足最低版本，启动应用并发送广播
            EventLogger.logEvent("启动主应用", params);
            if (AppLauncher.isAppRunning(this, BuildConfig.TARGET_APP)) {
                sendApplyBroadcast();
            } else {
                AppLauncher.launchApp(BuildConfig.TARGET_APP, this);
                // 启动后等待1秒发送广播
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendApplyBroadcast();
                    }
                }, 1000);
            }
        } else {
            // 需安装或升级
            if (mainAppVersion < 0) {
                EventLogger.logEvent("主应用未安装", params);
            } else {
                EventLogger.logEvent("主应用版本过低", params);
            }
            // The referrer is appended to the package, giving
            // "com.brinedor.solitaire&referrer=utm_source%3DPlugin_Space".
            AppLauncher.openMarket(this, BuildConfig.TARGET_APP + "&referrer=utm_source%3D" + BuildConfig.Flavor_name);
            EventLogger.logEvent("进入应用市场", params);
        }
    }

    /**
     * 发送应用广播
     */
    private void sendApplyBroadcast() {
        // The broadcast is matched only by its action string and carries the JSON from
        // PluginDataBuilder plus this plugin's package name.
        Intent i = new Intent();
        i.putExtra("plugin_data", PluginDataBuilder.buildPluginData(this));
        i.putExtra("packageName", getPackageName());
        i.setAction("com.brinedor.solitaire.plugin_apply");
        sendBroadcast(i);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Flurry
        FlurryAgent.onStartSession(this, BuildConfig.FLURRY_ID);
    }

    @Override
    protected void onResume() {
        // Clears the indicator shown by onClick once the user returns from the launched app or the
        // store.
        waitingView.setVisibility(View.GONE);
        super.onResume();
        // Flurry 上报当前页面
        FlurryAgent.onPageView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Flurry
        FlurryAgent.onEndSession(this);
    }
}
