package com.cydenex.wanwujie.cport.http;

/**
 * An error reply of the server: its code and msg. Unchecked, since it is thrown from
 * Converter.convert.
 */
public class ApiException extends RuntimeException
{

    private final int code;

    public ApiException(int code, String msg)
    {
        super(msg);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return getMessage();
    }
}
