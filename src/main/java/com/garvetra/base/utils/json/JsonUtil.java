package com.garvetra.base.utils.json;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON工具
 */
public class JsonUtil {

    /**
     * Map转JSON字符串，值为null的键不输出
     */
    public static String fromHashMap(Map<String, Object> map) {
        return new Gson().toJson(map);
    }

    /**
     * 获取泛型的完整类型，用法：new JsonUtil.TypeToken&lt;List&lt;X&gt;&gt;() {}.getType()
     */
    public static class TypeToken<T> {
        private final Type type;

        protected TypeToken() {
            // Only an anonymous subclass carries the type argument; a raw subclass throws here.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public Type getType() {
            return type;
        }
    }
}
