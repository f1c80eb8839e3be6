/*
 * String helpers: a fallback for null or empty strings, flattening a JSON object into "key.value"
 * lines or KeyValue pairs, and clipboard copy with a toast. Two further methods scan HTML-like
 * text for img tags. One strips the tags and collects their image URLs; the other rewrites them
 * into [img]url[/img] markers.
 */
package com.torlenex.k12study.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torlenex.k12study.utils.bean.FlexibleRichTextData;
import com.dordafen.lib.models.KeyValue;
import com.dordafen.lib.utils.MTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Null or empty input gives "", and anything else is returned unchanged.
     */
    public static String getString(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    /**
     * Parses the object, serialises it again and reads it back as a string-to-string map, then
     * writes one "key.value" line per entry; for example, {"a":"1"} gives "a.1\n". HashMap order
     * means the lines may come in any order. When parsing yields null the result is empty, and a
     * JSONException stops with the lines built so far.
     */
    public static String toJson(String jsonData) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject data = JSONObject.parseObject(jsonData);
            if (data == null) {
                return sb.toString();
            }
            String json = data.toJSONString();

            HashMap<String, String> hashmap = JSONObject.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });

            // hashmap遍历方法之一：使用遍历key，再使用get方法获得value。
            for (String key : hashmap.keySet()) {
                System.out.println(key + "." + hashmap.get(key));
                sb.append(key + "." + hashmap.get(key) + "\n");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Uses the same parsing as toJson, but each entry becomes a KeyValue. A parse failure leaves
     * the list empty or partly filled.
     */
    public static List<KeyValue> json2List(String jsonData) {
        List<KeyValue> list = new ArrayList<>();
        try {
            JSONObject data = JSONObject.parseObject(jsonData);
            if (data == null) {
                return list;
            }
            String json = data.toJSONString();

            HashMap<String, String> hashmap = JSONObject.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });

            // hashmap遍历方法之一：使用遍历key，再使用get方法获得value。
            for (String key : hashmap.keySet()) {
                System.out.println(key + "." + hashmap.get(key));
                list.add(new KeyValue(key, hashmap.get(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Any exception, including a missing clipboard service, shows the failure toast instead of
     * propagating.
     */
    public static void copyText(Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
            MTool.Toast(context, "复制成功");
        } catch (Exception e) {
            MTool.Toast(context, "复制失败");
        }
    }

    /**
     * 从字符串中提取图片地址，并去掉img标签
     */
    public static FlexibleRichTextData getImgUrl(String str) {
        // Each match of the lazy "<img.*?>" ends at the tag's first '>'. m keeps scanning the
        // original text while str is rewritten, and replace removes every copy of an identical
        // tag.
        FlexibleRichTextData data = new FlexibleRichTextData();
        List<String> imgUrls = new ArrayList<>();
        String rule = "<img.*?>";//img标签正则
        Pattern p = Pattern.compile(rule);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String imgStr = m.group();
            str = str.replace(imgStr, "");
            // For src="a/b.png" the match is src="a/b.png". Splitting at the first '=' leaves
            // "a/b.png" with its quotes, and the two substring calls trim one character from each
            // end to give a/b.png. A relative path then gets the fixed image host prefix.
            Pattern p2 = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)");
            Matcher m2 = p2.matcher(imgStr);
            while (m2.find()) {
                // The limit of 2 keeps any '=' inside the URL, such as one in a query string.
                String[] split = m2.group().split("=", 2);
                if (split.length > 1) {
                    String url = split[1].substring(1);
                    url = url.substring(0, url.length() - 1);
                    if (!url.startsWith("http")) {
                        url = "http://img.host.example/" + url;
                    }
                    if (url.endsWith("\"")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    imgUrls.add(url);
                }
            }
        }
        data.setPics(imgUrls);
        data.setTitle(str);
        return data;
    }

    /**
     * 把img标签替换成[img]标签
     */
    public static FlexibleRichTextData showImg(String str) {
        // Rewrites each img tag in place and returns only the rewritten text, as the title.
        FlexibleRichTextData data = new FlexibleRichTextData();
        List<String> imgUrls = new ArrayList<>();
        String rule = "<img.*?>";//img标签正则
        Pattern p = Pattern.compile(rule);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String imgStr = m.group();
            Pattern p2 = Pattern.compile("src=\"?(.*?)(\"|>|\\s+)");
            Matcher m2 = p2.matcher(imgStr);
            String width = "";
            String height = "";

            // width and height are read the same way: width="20" splits to "20" in quotes, which
            // is trimmed to 20. If an attribute repeats, the last match wins.
            Pattern pw = Pattern.compile("width=\"?(.*?)(\"|>|\\s+)");
            Matcher mw = pw.matcher(imgStr);
            while (mw.find()) {
                String[] w = mw.group().split("=");
                if (w.length > 1) {
                    width = w[1].substring(1);
                    width = width.substring(0, width.length() - 1);
                }
            }
            Pattern ph = Pattern.compile("height=\"?(.*?)(\"|>|\\s+)");
            Matcher mh = ph.matcher(imgStr);
            while (mh.find()) {
                String[] h = mh.group().split("=");
                if (h.length > 1) {
                    height = h[1].substring(1);
                    height = height.substring(0, height.length() - 1);
                }
            }

            while (m2.find()) {
                String[] split = m2.group().split("=", 2);
                if (split.length > 1) {
                    String url = split[1].substring(1);
                    url = url.substring(0, url.length() - 1);
                    if (!url.startsWith("http")) {
                        url = "http://img.host.example/" + url;
                    }
                    if (url.endsWith("\"")) {
                        url = url.substring(0, url.length() - 1);
                    }
                    imgUrls.add(url);
                    // 宽高都有时按5倍写入标签
                    if (!width.equals("") && !height.equals("")) {
                        try {
                            // For width="20" height="10" this gives [img w=100 h=50]. A
                            // non-numeric size falls back to a plain [img] marker.
                            int w = Integer.parseInt(width) * 5;
                            int h = Integer.parseInt(height) * 5;
                            str = str.replace(imgStr, "[img w=" + w + " h=" + h + "]" + url + "[/img]");
                        } catch (Exception e) {
                            str = str.replace(imgStr, "[img]" + url + "[/img]");
                        }
                    } else {
                        str = str.replace(imgStr, "[img]" + url + "[/img]");
                    }
                }
            }
        }
        data.setTitle(str);
        return data;
    }
}
