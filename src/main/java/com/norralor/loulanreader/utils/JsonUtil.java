/*
 * Converts between JSON text, Java objects and maps through one shared Gson instance, built once
 * in the static block with HTML escaping off and a JsonObject adapter. The fromJson variants
 * return null for empty input, a null target type or a JsonSyntaxException. toMap and fromObject
 * round-trip an object through a JsonElement without catching errors. getMap, getLong and
 * getLongList read values out of such Gson-made maps, where numbers arrive as Double. findObject
 * reads one top-level key with org.json instead.
 */
package com.norralor.loulanreader.utils;

import com.common.log.QLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Set once in the static initializer and shared by every method; a Gson instance may be used
     * from several threads.
     */
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // Returns the parsed tree node itself; a non-object element such as an array makes
                // getAsJsonObject throw IllegalStateException.
                return json.getAsJsonObject();
            }
        });
        //禁止htmlescape输出，即对字符串中html中的< > & = \'等等不进行编码
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * 将java对象转换为json字符串
     */
    public static String toJson(Object src) {
        if(src == null){
            return null;
        }
        return gson.toJson(src);
    }

    /**
     * 将json字符串值转化为java对象
     */
    public static <T> T fromJson(String json, Class<T> obClass) {

        if(CheckUtils.checkEmpty(json) || obClass == null){
            return null;
        }
        try {
            return gson.fromJson(json,obClass);
        } catch (JsonSyntaxException e) {
            QLog.e("Sdfa","解析异常");
            e.printStackTrace();
            //异常当成空处理
            return null;
        }
    }

    public static  <T> T fromJson(String json,TypeToken<T> type){

        if(CheckUtils.checkEmpty(json) || type == null){
            return null;
        }
        try {
            // Here a syntax error is dropped without logging, while the Class and Type variants
            // print the stack trace.
            return gson.fromJson(json,type.getType());
        } catch (JsonSyntaxException t) {
            //解析异常 直接处理为null
        }
        return null;
    }

    public static <T> T fromJson(String json,Type type){

        if(CheckUtils.checkEmpty(json) || type == null){
            return null;
        }
        try {
            return gson.fromJson(json,type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            //异常当成空处理
            return null;
        }
    }

    /**
     * Object转成Map
     */
    public static  Map<String,Object> toMap(Object object){
        JsonElement jsonElement = gson.toJsonTree(object);
        // Gson's default map reading turns JSON numbers into Double, so an int field 3 comes back
        // as 3.0. A null object becomes a JSON null tree and yields null.
        return  gson.fromJson(jsonElement,Map.class);
    }

    /**
     * Object 转成T类型
     */
    public static <T> T fromObject(Object object,Class<T> clazz){
        // Serialises to a tree and reads it back as clazz, so only fields Gson writes carry over.
        JsonElement jsonElement = gson.toJsonTree(object);
        return gson.fromJson(jsonElement,clazz);
    }
    public static <T> T fromObject(Object object,TypeToken<T> type){
        JsonElement jsonElement = gson.toJsonTree(object);
        return gson.fromJson(jsonElement,type.getType());
    }

    /**
     * 从Map中获得 某个key的map
     */
    public static Map<String,Object> getMap(Map<String,Object> map,String key){

        if(map == null || key == null){
            return null;
        }
        Object value = map.get(key);
        if(value instanceof Map){
            return (Map<String,Object>)value;
        }
        return null;
    }

    /**
     * 获取Map中某个key的Long值
     */
    public static Long getLong(Map<String,Object> map,String key){

        if(map==null || key==null){
            return null;
        }
        Object value = map.get(key);
        if(value == null){
            return null;
        }
        // Number covers the Double values Gson puts in maps, and longValue truncates, so 1.9 gives
        // 1. String values are parsed: "12" gives 12, "1.5" gives null.
        if(value instanceof Number){
            return ((Number)value).longValue();
        }
        try {
            return Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            //无法解析时返回null
        }
        return null;
    }

    public static List<Long> getLongList(Map<String,Object> map,String key){
        if(map == null || key == null){
            return Collections.emptyList();
        }
        Object value = map.get(key);
        if(value == null){
            return Collections.emptyList();
        }
        // Non-numeric elements are skipped, so [1, "a", 2.0] gives [1, 2]. The empty results are
        // immutable Collections.emptyList, while a found list is a new ArrayList.
        if(value instanceof List<?>){
            List<?> valueList = (List<?>)value;
            List<Long> longValues = new ArrayList<>();
            for(Object o:valueList){
                if(o instanceof Number){
                    longValues.add(((Number)o).longValue());
                }
            }
            return longValues;
        }
        return Collections.emptyList();
    }

    public static Object findObject(String result, String key) {
        if(CheckUtils.checkEmpty(result) || CheckUtils.checkEmpty(key)){
            return null;
        }
        try {
            // Parses the whole text as one JSON object, and malformed text falls through to null.
            // A key whose value is JSON null passes has() and returns JSONObject.NULL, not null.
            JSONObject jObject = new JSONObject(result);
            if(!jObject.has(key)){
                return null;
            }
            return jObject.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
