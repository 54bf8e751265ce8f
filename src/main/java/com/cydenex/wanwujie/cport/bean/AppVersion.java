/*
 * Update-check response from the server, holding version numbers, the download url, release notes
 * and the force level. Gson fills the public fields by the names given in SerializedName.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * app版本升级
 */
public class AppVersion implements Serializable {

    @SerializedName("createTime")
    public String createTime;
    @SerializedName("id")
    public String id;
    @SerializedName("isForce")
    public String isForce;//状态 1.静默升级（用户可以选择在设置里更新）  2.强制跟新 3.不强制更新
    @SerializedName("type")
    public String type;//平台： 1.ios 2.Android
    @SerializedName("url")
    public String url;
    /**
     * The only numeric version field, an int. versionName and versionNumber are text.
     */
    @SerializedName("versionCode")
    public int versionCode;
    @SerializedName("versionDescription")
    public String versionDescription;
    @SerializedName("versionDescriptionList")
    public List<String> versionDescriptionList;
    @SerializedName("versionName")
    public String versionName;
    @SerializedName("versionNumber")
    public String versionNumber;
    @SerializedName("appleId")
    public String appleId;
}
