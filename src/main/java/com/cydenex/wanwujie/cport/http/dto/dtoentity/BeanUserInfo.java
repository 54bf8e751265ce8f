/*
 * Gson-mapped user profile made of nickname, avatar, sex and birthday, all strings. deepCopy and
 * clone each produce a new instance holding the same four values, and BeanVideoInfo.deepCopy calls
 * deepCopy for its nested user.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoentity;

import com.google.gson.annotations.SerializedName;

public class BeanUserInfo implements Cloneable {
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("sex")
    public String sex;
    @SerializedName("birthday")
    public String birthday;

    public BeanUserInfo deepCopy() {
        BeanUserInfo bean = new BeanUserInfo();
        bean.nickName = this.nickName;
        bean.avatar = this.avatar;
        bean.sex = this.sex;
        bean.birthday = this.birthday;
        return bean;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return deepCopy();
    } // end clone
}
