package com.garvetra.base.status;

import android.text.TextUtils;

/**
 * A load state and its message. Codes: 1 empty, 2 success, 3 failure, 4 loading.
 */
public class DataStatus {

    private int status;
    public String msg;

    public DataStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True when the message should replace the empty view's own text.
     */
    public boolean isUpdateEmptyData() {
        return !TextUtils.isEmpty(msg);
    }
}
