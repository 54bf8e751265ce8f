/*
 * Keeps up to five recent search keywords as a JSON array in private SharedPreferences, newest
 * first. The save method loads the list, removes an equal entry, puts the key at the front, trims
 * the list and writes it back.
 */
package com.cydenex.wanwujie.cport.ui.activity.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {

    private static final String KEY_HISTORY = "KEY_HISTORY";
    private static final String PREFS_NAME = "SearchHistoryUtil";
    private static final int MAX = 5;

    private static SharedPreferences getSharedPreferecens(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存历史记录
     */
    public static void save(Context context, String key) {
        // Null, empty and whitespace-only keys are ignored. Other keys are stored as given,
        // without trimming.
        if (key == null || key.length() == 0 || key.trim().length() == 0) {
            return;
        }

        // List.remove(Object) drops only an exact equal entry, so "milk" and "milk " stay
        // separate.
        List<String> list = load(context);
        //删除重复的历史记录
        list.remove(key);
        //新历史记录始终添加到第一项
        list.add(0, key);
        //只截取前五条历史记录
        if (list.size() > MAX) list = list.subList(0, MAX);
        // Only the first MAX entries are serialized, so a sixth keyword pushes out the oldest.
        String json = new Gson().toJson(list);
        getSharedPreferecens(context).edit().putString(KEY_HISTORY, json).apply();
    }

    /**
     * 清除历史记录
     */
    public static void clear(Context context) {
        // Clears the whole preferences file, which holds only the history key.
        getSharedPreferecens(context).edit().clear().apply();
    }


    public static List<String> load(Context context) {
        String json = getSharedPreferecens(context).getString(KEY_HISTORY, "");
        if (json == null || json.length() == 0) {
            return new ArrayList<>();
        }
        // With the raw ArrayList type, Gson turns JSON strings into String elements.
        List<String> list = new Gson().fromJson(json, ArrayList.class);

        return list;
    }

}
