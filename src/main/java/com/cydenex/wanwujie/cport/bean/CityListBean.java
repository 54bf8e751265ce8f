/*
 * Area list grouped by initial letter. Each group holds its letter and its areas, and the group's
 * getTarget returns that letter to the pinyin index base type.
 */
package com.cydenex.wanwujie.cport.bean;

import com.google.gson.annotations.SerializedName;
import com.garvetra.base.widget.suspension.BaseIndexPinyinEntity;

import java.io.Serializable;
import java.util.List;

public class CityListBean implements Serializable {

    /**
     * areaList : [{"areaList":[{"areaId":"","areaName":"布吉街道","areaCode":"002154","id":"fd469947f519460397cf3bf38ca8de34"}],"englishAlphabet":"B"}]
     */

    @SerializedName("areaList")
    public List<AreaListBeanX> areaList;

    public static class AreaListBeanX extends BaseIndexPinyinEntity implements Serializable {
        /**
         * areaList : [{"areaId":"","areaName":"布吉街道","areaCode":"002154","id":"fd469947f519460397cf3bf38ca8de34"}]
         * englishAlphabet : B
         */

        @SerializedName("englishAlphabet")
        public String englishAlphabet;
        /**
         * Same JSON key as the outer field but one level down, holding the areas under this
         * letter.
         */
        @SerializedName("areaList")
        public List<AreaListBean> areaList;

        @Override
        public String getTarget() {
            // The index target is the server's letter as sent, with no case change or fallback, so
            // a null letter gives a null target.
            return englishAlphabet;
        }

        public static class AreaListBean implements Serializable {
            /**
             * areaId :
             * areaName : 布吉街道
             * areaCode : 002154
             * id : fd469947f519460397cf3bf38ca8de34
             */

            @SerializedName("areaId")
            public String areaId;
            /**
             * Display name of the area. areaId may be empty, as in the sample above.
             */
            @SerializedName("areaName")
            public String areaName;
            @SerializedName("areaCode")
            public String areaCode;
            @SerializedName("id")
            public String id;

        }
    }
}
