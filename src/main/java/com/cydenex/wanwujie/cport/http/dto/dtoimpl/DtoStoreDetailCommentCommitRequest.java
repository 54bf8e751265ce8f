/*
 * Body for submitting a store comment, with Gson writing each field under its SerializedName key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoStoreDetailCommentCommitRequest extends DtoSerializable {

    /**
     * anonymous is sent as a long, not a boolean, and images, money and starCount all travel as
     * strings.
     */
    @SerializedName("anonymous")
    public long anonymous;
    @SerializedName("bizId")
    public String bizId;
    @SerializedName("content")
    public String content;
    @SerializedName("images")
    public String images;
    @SerializedName("money")
    public String money;
    @SerializedName("starCount")
    public String starCount;
}
