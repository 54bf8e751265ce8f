/*
 * One static method that ignores its argument and returns a constant string.
 */
package com.cydenex.wanwujie.cport.http.dto;

public class DtoUtil {

	public static String sign(Object dto) {
		return "";
	}
}
