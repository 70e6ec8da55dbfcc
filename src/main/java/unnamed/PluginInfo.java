/*
 * Bundles a plugin's package name, icon URL, version and theme into a map, and renders that map as
 * a JSON object with the theme nested as its own JSON.
 */
package unnamed;

import com.brinedor.solitaireplugin.model.GameTheme;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PluginInfo {

    private final Map<String, Object> values = new HashMap<>();

    public static PluginInfo create(String packageName, String iconUrl, GameTheme theme, int version) {
        PluginInfo info = new PluginInfo();
        info.values.put("packageName", packageName);
        info.values.put("iconUrl", iconUrl);
        // The theme is converted here, so setType must be called on it before create for "type" to
        // appear.
        info.values.put("theme", theme.toJson());
        info.values.put("version", version);
        return info;
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }
}
