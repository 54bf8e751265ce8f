package com.garvetra.base.utils;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * AppBaseActivity and BaseFragment receive posted Bundles and read the code from "event_bus_code".
 */
public class EventBusUtil {
    private static final String EVENT_BUS_CODE = "event_bus_code";

    public static void postEvent(int code) {
        postEvent(code, new Bundle());
    }

    /**
     * The code is put into data, which is then posted.
     */
    public static void postEvent(int code, Bundle data) {
        data.putInt(EVENT_BUS_CODE, code);
        EventBus.getDefault().post(data);
    }

    public static void sendEvent(Event<?> event) {
        EventBus.getDefault().post(event);
    }
}
