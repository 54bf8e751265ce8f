/*
 * Holds an Aliyun access key id, access key secret, security token and bucket name, which Gson
 * fills from the JSON keys of the same names. Each of the four public fields has an accessor that
 * returns it unchanged. A field stays null when its key is missing from the response.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAliyunTokenResponse extends DtoSerializable {

    @SerializedName("accessKeyId")
    public String accessKeyId;
    
    public String ALiAccessKeyId() {
        return accessKeyId;
    }
    @SerializedName("accessKeySecret")
    public String accessKeySecret;
    
    public String ALiAccessSecret() {
        return accessKeySecret;
    }
    @SerializedName("securityToken")
    public String securityToken;
    
    public String ALisecurityToken() {
        return securityToken;
    }
    @SerializedName("bucketName")
    public String bucketName;
    
    public String ALibucketName() {
        return bucketName;
    }
}
