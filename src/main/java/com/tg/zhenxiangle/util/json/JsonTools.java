/*
 * Wraps Gson to turn JSON text into a model object, a JsonObject, the JSON text of a "data"
 * member, or a List of a given element type. Null input gives an empty result in the last three,
 * but parseModel passes it straight to Gson.
 */
package com.tg.zhenxiangle.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonTools {


    /**
     * One shared Gson instance serves parseModel, while parseJsonArray builds its own.
     */
    static Gson gson = new Gson();

    public static <T> T parseModel(String json, Class<T> c) {
        return gson.fromJson(json,c);
    }

    public static JsonObject parseJsonObject(String json) {
        if (json == null) {
            return new JsonObject();
        }
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static String parseDataStr(String json) {
        if (json == null) {
            return "";
        }
        JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
        // The object must have a "data" member, and its JSON text is returned, so a string value
        // keeps its quotes.
        return jsonObject.get("data").toString();
    }


    public static <T> List<T> parseJsonArray(String json, Class clazz) {

        if (json == null || clazz == null||json.equals("")) {
            return new ArrayList();
        }
        // The type built from clazz is what tells Gson the list's element type.
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(clazz);
        return new Gson().fromJson(json, type);
    }

}
