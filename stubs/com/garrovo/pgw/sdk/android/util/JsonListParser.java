// Stand-in for the payment gateway SDK's JSON list helper (vendor SDK, not served). Written from
// its 11 callers in the tree's model classes: parseList/toModelList turn a JSON array of objects
// into models, each element read by the model's own JSON reader (the one its class declares for a
// String: decode, parse, parseBody, fromJson or parseJson; Gson for a model without one);
// parseList/toStringList turn a JSON array of strings into strings. A null array gives an empty
// list; the list passed in is not changed.
package com.garrovo.pgw.sdk.android.util;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class JsonListParser {

    private static final String[] READERS = {"decode", "parse", "parseBody", "fromJson", "parseJson"};

    public JsonListParser() {
    }

    public static <T> ArrayList<T> parseList(JSONArray array, List<T> current, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item != null) {
                T model = read(String.valueOf(item), type);
                if (model != null) {
                    list.add(model);
                }
            }
        }
        return list;
    }

    public static ArrayList<String> parseList(JSONArray array, List<String> current) {
        ArrayList<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            String value = JsonStringUtil.toStringValue(array.opt(i));
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    public <T> ArrayList<T> toModelList(JSONArray array, List<T> current, Class<T> type) {
        return parseList(array, current, type);
    }

    public ArrayList<String> toStringList(JSONArray array, List<String> current) {
        return parseList(array, current);
    }

    private static <T> T read(String json, Class<T> type) {
        for (String name : READERS) {
            Method reader = findReader(type, name);
            if (reader == null) {
                continue;
            }
            try {
                reader.setAccessible(true);
                Object target = Modifier.isStatic(reader.getModifiers()) ? null : newInstance(type);
                Object result = reader.invoke(target, json);
                if (type.isInstance(result)) {
                    return type.cast(result);
                }
            } catch (Exception e) {
                // try the next reader
            }
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static Method findReader(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, String.class);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static <T> T newInstance(Class<T> type) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
