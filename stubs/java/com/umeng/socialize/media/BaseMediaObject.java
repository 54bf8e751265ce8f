package com.umeng.socialize.media;

/** Plain stand-in for Umeng share's media base (com.umeng.umsdk:share-core is not served): what is shared. */
public class BaseMediaObject {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", title=" + title + ", description=" + description + ", thumb=" + thumb + "}";
    }
}
