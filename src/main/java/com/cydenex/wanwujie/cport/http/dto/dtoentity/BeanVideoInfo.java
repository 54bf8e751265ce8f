/*
 * Gson-mapped video entry carrying identity, cover size, playback, pin and status fields, plus
 * nested user, heat and store objects. deepCopy builds an independent copy: scalar fields and
 * strings are copied directly, while each nested object is rebuilt through its own deepCopy, so
 * changing the counters or flags on a copy's heat leaves the original untouched. clone simply
 * returns that copy. The class extends DtoSerializable and implements Cloneable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class BeanVideoInfo extends DtoSerializable implements Cloneable {
    /**
     * Ignores every field and returns a fresh plain Object on each call.
     */
    public Object convertToCTLiveInfo() {
        return new Object();
    }

    //////// 服务器属性 ////////
    @SerializedName("videoId")
    public String videoId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("storeId")
    public String storeId;

    @SerializedName("content")
    public String content;
    @SerializedName("cover")
    public String cover;
    /**
     * Cover width and height are floats and read 0 when the server omits them.
     */
    @SerializedName("widthCover")
    public float widthCover;
    @SerializedName("heightCover")
    public float heightCover;

    @SerializedName("isNeedReplay")
    public boolean isNeedReplay;
    @SerializedName("playUrl")
    public String playUrl;

    @SerializedName("atTop")
    public boolean atTop;
    @SerializedName("status")
    public String status;

    @SerializedName("userInfo")
    public BeanUserInfo userInfo;
    @SerializedName("heat")
    public BeanHeatInfo heat;
    @SerializedName("store")
    public BeanShopInfo store;

    public BeanVideoInfo deepCopy() {
        BeanVideoInfo bean = new BeanVideoInfo();
        bean.videoId = this.videoId;
        bean.userId = this.userId;
        bean.storeId = this.storeId;

        bean.content = this.content;
        bean.cover = this.cover;
        bean.widthCover = this.widthCover;
        bean.heightCover = this.heightCover;

        bean.isNeedReplay = this.isNeedReplay;
        bean.playUrl = this.playUrl;

        bean.atTop = this.atTop;
        bean.status = this.status;

        // A null userInfo, heat or store stays null on the copy.
        bean.userInfo = this.userInfo == null ? null : this.userInfo.deepCopy();
        bean.heat = this.heat == null ? null : this.heat.deepCopy();
        bean.store = this.store == null ? null : this.store.deepCopy();
        return bean;
    }

    /**
     * Delegates to deepCopy; null nested objects stay null on the copy.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return deepCopy();
    } // end clone
}
