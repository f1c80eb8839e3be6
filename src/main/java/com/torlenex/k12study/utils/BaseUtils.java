/*
 * Static helpers that turn a JSON options object into text lines and convert a length by dividing
 * by 1024.
 */
package com.torlenex.k12study.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class BaseUtils {

    public static String getOptions(String options) {

        if (TextUtils.isEmpty(options)) {
            return "";
        }
        // Parsing twice, once as an object and then as a string map, gives each value as a String;
        // {"A":"x","B":"y"} yields the lines "A.x" and "B.y", in HashMap order.
        JSONObject json = JSONObject.parseObject(options);
        HashMap<String, String> optionsMap = JSONObject.parseObject(json.toJSONString(), new TypeReference<HashMap<String, String>>() {
        });
        StringBuilder option = new StringBuilder();
        for (String key : optionsMap.keySet()) {
            option.append(key).append(".").append(optionsMap.get(key)).append("\n");
        }

        return option.toString();
    }

    /**
     * Floating division keeps the fraction, so 1536 gives 1.5.
     */
    public static double getM(int fileLength) {
        return fileLength / 1024.0;
    }
}
