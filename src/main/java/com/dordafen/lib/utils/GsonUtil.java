package com.dordafen.lib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T getObj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> ArrayList<T> getArr(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(e, cls));
        }
        return list;
    }
}
