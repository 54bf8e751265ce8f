/*
 * Serializable, Gson-mapped descriptor for an image or a video, with a factory for each kind.
 * isImage tells them apart: an image keeps its address in both url and cover, while a video keeps
 * its id in mediaId and only a cover.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeanMediaObject implements Serializable {
    @SerializedName("mediaId")
    public String mediaId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("height")
    public float height;
    @SerializedName("isImage")
    public boolean isImage;
    @SerializedName("width")
    public float width;
    @SerializedName("localCover")
    public String localCover;
    @SerializedName("url")
    public String url;

    /**
     * cover mirrors url, so code that reads cover works for images as well; width and height stay
     * 0.
     */
    public static BeanMediaObject imageWithUrl(String imageUrl) {
        BeanMediaObject object = new BeanMediaObject();
        object.isImage = true;
        object.url = imageUrl;
        object.cover = object.url;
        object.localCover = null;
        return object;
    }

    /**
     * url is left null, so the video is identified only by mediaId; width and height stay 0.
     */
    public static BeanMediaObject videoWithUrl(String coverUrl, String videoId) {
        BeanMediaObject object = new BeanMediaObject();
        object.isImage = false;
        object.url = null;
        object.cover = coverUrl;
        object.localCover = null;
        object.mediaId = videoId;
        return object;
    }
}
