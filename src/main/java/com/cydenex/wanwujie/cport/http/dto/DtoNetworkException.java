package com.cydenex.wanwujie.cport.http.dto;

/**
 * <p>description：网络异常 <br>
 */
public class DtoNetworkException extends DtoException {
}
