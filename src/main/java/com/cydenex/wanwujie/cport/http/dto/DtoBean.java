/*
 * Generic response envelope holding a success flag, a numeric code, a message, a typed payload, a
 * signature and a request id.
 */
package com.cydenex.wanwujie.cport.http.dto;

import com.google.gson.Gson;

/**
 * <p>remark：dto数据结构</p>
 */
public class DtoBean<T> extends DtoSerializable {

    private boolean success;//是否成功
    private int code;//返回码
    private String msg;//返回结果描述
    private T data;//返回数据
    private String signature;//返回签名
    private String requestId;//请求id

    public boolean isSuccess() {
        return success;
    }

    public int getReturnCode() {
        return code;
    }

    public void setReturnCode(int returnCode) {
        this.code = returnCode;
    }

    @Override
    public String getReturnMsg() {
        return msg;
    }

    public void setReturnMsg(String returnMsg) {
        this.msg = returnMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    //dto解析
    public Object getData(Class cls) {
        // Returns null when data or cls is null; otherwise it round-trips data through Gson JSON
        // so that a map-shaped payload becomes an instance of cls.
        if (data != null && cls != null) {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(data), cls);
        }
        return null;
    }
}
