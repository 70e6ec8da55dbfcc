/*
 * Passes a named event and its string parameters straight to FlurryAgent.logEvent.
 */
package unnamed;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class EventLogger {

    public static void logEvent(String event, Map<String, String> params) {
        FlurryAgent.logEvent(event, params);
    }
}
