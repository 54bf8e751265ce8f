/*
 * Callback contract for finished requests, with shared code and error-message constants.
 */
package com.cydenex.wanwujie.cport.http.dto;

/**
 * <p>description：请求回调 <br>
 */
public interface DtoCallback {

    static final String CODE_SUCCESS = "000";
    static final String ERR_MSG_DATA = "数据格式异常";
    static final String ERR_MSG_NETWORK = "网络异常";

    public void onResponse(boolean success, DtoSerializable dto);
}
