package com.cydenex.wanwujie.cport.http.dto;

/**
 * <p>description：dto异常 <br>
 */
public class DtoException extends DtoSerializable {
}
