/*
 * Serializable holder for what an empty-state view shows: a main message, a sub message, an int
 * image and an int background color, each with a plain getter and setter.
 */
package com.garvetra.base.basic;

import java.io.Serializable;

public class EmptyMessage implements Serializable {
    private String message;

    private String subMsg;

    private int image;

    // 背景颜色
    private int bgColorRes;

    public int getBgColorRes() {
        return bgColorRes;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMsg() {
        // Never returns null: an unset sub message reads as an empty string, while getMessage
        // returns null as it is.
        return subMsg == null ? "" : subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
