/*
 * Holds an int code for an event posted through EventBus.
 */
package com.garvetra.base.utils;

/**
 * 事件，由EventBusUtil.sendEvent发送
 */
public class Event<T> {
    private int code;

    public Event(int code) {
        this.code = code;
    }
}
