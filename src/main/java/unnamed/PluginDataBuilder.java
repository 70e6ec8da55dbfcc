/*
 * Serializes the plugin's single theme into a JSON array string. A local-type GameTheme, with
 * backgrounds and archive on the CDN, is wrapped in a PluginInfo with this package name and an
 * icon URL, and that entry is the array's only element.
 */
package unnamed;

import android.content.Context;

import com.brinedor.solitaireplugin.model.GameTheme;

import org.json.JSONArray;

public class PluginDataBuilder {

    /**
     * Joins the file name onto a fixed CDN base path without encoding it.
     */
    private static String buildCdnUrl(String fileName) {
        return "https://cdn.dl.example/game/" + fileName;
    }

    public static String buildPluginData(Context context) {
        JSONArray themeTemp = null;
        // Theme
        GameTheme theme = GameTheme.create(
                123,
                123,
                "Space",
                123,
                123,
                123,
                buildCdnUrl("123Space_bg.jpg"),
                buildCdnUrl("123Space_bg_land.jpg"),
                buildCdnUrl("123Space.zip"),
                false,
                themeTemp);
        theme.setType(GameTheme.Type.local);

        // Icon
        PluginInfo icon = PluginInfo.create(
                context.getPackageName(),
                buildCdnUrl("123Space_icon.png"),
                theme,
                1
        );

        JSONArray array = new JSONArray();
        array.put(icon.toJson());
        return array.toString();
    }

}
