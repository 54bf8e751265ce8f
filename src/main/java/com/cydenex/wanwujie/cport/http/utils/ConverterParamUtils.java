/*
 * Turns request parameters, either a map or a DtoSerializable bean, into OkHttp request bodies
 * holding JSON with the application/json media type, for Retrofit endpoints that take a raw
 * RequestBody.
 */
package com.cydenex.wanwujie.cport.http.utils;

import com.google.gson.Gson;
import com.garvetra.base.utils.json.JsonUtil;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 转化请求实体
 */
public class ConverterParamUtils {

    /**
     * 转化为post请求体
     */
    public static RequestBody postRequest(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json"), JsonUtil.fromHashMap(map));
    }

    /**
     * 转化为post请求体
     */
    public static RequestBody postRequestDtoSeriializable(DtoSerializable bean) {
        // A new Gson with default settings is built on each call.
        Gson gson = new Gson();
        String json = gson.toJson(bean);//这里用Gson将参数bean转为json字符串
        return RequestBody.create(MediaType.parse("application/json"), json);
    }
}
