/*
 * Gson-mapped pairing of one englishAlphabet string with a list of BeanAreaItem entries; the list
 * stays null when the JSON lacks the key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BeanAreaList {
    @SerializedName("areaList")
    public ArrayList<BeanAreaItem> areaList;
    @SerializedName("englishAlphabet")
    public String englishAlphabet;
}
