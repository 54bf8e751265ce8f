/*
 * Gson-mapped gift description made of a title, introduction text and three numbered rule strings,
 * each read from its matching JSON key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanGiftIntroduce {
    @SerializedName("introduce")
    public String introduce;
    @SerializedName("rule1")
    public String rule1;
    @SerializedName("rule2")
    public String rule2;
    @SerializedName("rule3")
    public String rule3;
    @SerializedName("title")
    public String title;
}
