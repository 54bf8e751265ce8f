/*
 * City list result holding two separate BeanAreaList lists, hotAreaList and areaList; either stays
 * null when its JSON key is absent.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanAreaList;

import java.util.ArrayList;

public class DtoCityListResponse extends DtoSerializable {

    @SerializedName("hotAreaList")
    public ArrayList<BeanAreaList> hotAreaList;

    @SerializedName("areaList")
    public ArrayList<BeanAreaList> areaList;

}
