/*
 * Holds a theme's fields in a string-keyed map and renders them as a JSON object on request.
 * create fills every key except "type", which only setType adds. A theme's JSON therefore includes
 * "type" only if setType ran before toJson was called.
 */
package com.brinedor.solitaireplugin.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GameTheme {

    public enum Type { local }

    private final Map<String, Object> values = new HashMap<>();

    public static GameTheme create(int id, int version, String name, int background, int cardBack, int cardFace,
            String portraitUrl, String landscapeUrl, String zipUrl, boolean isNew, JSONArray template) {
        GameTheme theme = new GameTheme();
        Map<String, Object> values = theme.values;
        values.put("id", id);
        values.put("version", version);
        values.put("name", name);
        values.put("background", background);
        values.put("cardBack", cardBack);
        values.put("cardFace", cardFace);
        values.put("portraitUrl", portraitUrl);
        values.put("landscapeUrl", landscapeUrl);
        values.put("zipUrl", zipUrl);
        values.put("isNew", isNew);
        // The template array is stored as given and appears nested under "template" in the JSON
        // output.
        values.put("template", template);
        return theme;
    }

    public void setType(Type type) {
        // Stores the constant's name, so Type.local becomes the plain string "local" in the JSON.
        values.put("type", type.name());
    }

    public JSONObject toJson() {
        // Builds a fresh JSONObject from the map on each call, so later setType calls show up only
        // in JSON built afterwards.
        return new JSONObject(values);
    }
}
