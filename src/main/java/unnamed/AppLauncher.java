/*
 * Static helpers around the package and activity managers. They read another package's version
 * code, check whether a process with that package's name is running, start the package's launcher
 * activity, and open its store page.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppLauncher {

    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives -1, which is lower than any real version code,
            // so a minimum-version check also fails for a missing app.
            return -1;
        }
    }

    public static boolean isAppRunning(Context context, String packageName) {
        for (ActivityManager.RunningAppProcessInfo process : context.getSystemService(ActivityManager.class).getRunningAppProcesses()) {
            // Compares against each process name, so only a process named exactly like the package
            // counts as running.
            if (packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void launchApp(String packageName, Context context) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    public static void openMarket(Context context, String id) {
        // The id is appended as-is, so any query text it carries (for example a referrer
        // parameter) becomes part of the market URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
    }
}
