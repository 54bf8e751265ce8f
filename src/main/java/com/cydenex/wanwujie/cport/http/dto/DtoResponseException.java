package com.cydenex.wanwujie.cport.http.dto;

/**
 * <p>description：回应错误<br>
 */
public class DtoResponseException extends DtoException {
}
