/*
 * Ad data for a banner slot. Every getter turns a null field into an empty string, except
 * getImage, which overrides the banner model's image accessor and returns material as stored.
 * Setters store values unchanged, null included.
 */
package com.cydenex.wanwujie.cport.bean;

public class AdInfoModel extends XBannerModel {

    private String advertiseName;
    private String createBy;
    private String material;
    private String materialUrl;
    private String createByType;
    private String advertisersId;
    private String advertisersName;

    public String getAdvertiseName() {
        // Null becomes "" so callers can put the name into text without a null check, and the
        // other getters follow the same rule.
        return advertiseName == null ? "" : advertiseName;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getMaterial() {
        return material == null ? "" : material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMaterialUrl() {
        return materialUrl == null ? "" : materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getCreateByType() {
        return createByType == null ? "" : createByType;
    }

    public void setCreateByType(String createByType) {
        this.createByType = createByType;
    }

    public String getAdvertisersId() {
        return advertisersId == null ? "" : advertisersId;
    }

    public void setAdvertisersId(String advertisersId) {
        this.advertisersId = advertisersId;
    }

    public String getAdvertisersName() {
        return advertisersName == null ? "" : advertisersName;
    }

    public void setAdvertisersName(String advertisersName) {
        this.advertisersName = advertisersName;
    }

    @Override
    public String getImage() {
        // Reads the field directly rather than through getMaterial, so it yields null, not "",
        // when no material was set.
        return material;
    }
}
