/*
 * Carries the server's version record and compares it with the installed app. isNewVersion splits
 * versionNumber and the local version string from CommonUtils into numeric parts and compares
 * them, and isForceUpgrade reads isForce. Both read only fields Gson has already filled, so call
 * them after parsing.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.AppContext;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.ArrayList;

public class DtoAppVersionResponse extends DtoSerializable {
    // 本地判断服务端版本是否比当前版本新
    public boolean isNewVersion() {
        // versionNumber must not be null, or split throws NullPointerException; the dot is escaped
        // because split takes a regular expression.
        String remoteVerStr = this.versionNumber;
        String[] remoteVers = remoteVerStr.split("\\.");
        
        String localVerStr = CommonUtils.getAppVersionCode(AppContext.getInstance());
        String[] localVers = localVerStr.split("\\.");
        
        // The local version needs at least three numeric dot-separated parts, or indexing throws
        // ArrayIndexOutOfBoundsException and parseInt throws NumberFormatException; any part after
        // the third is ignored.
        int localVer1 = Integer.parseInt(localVers[0]);
        int localVer2 = Integer.parseInt(localVers[1]);
        int localVer3 = Integer.parseInt(localVers[2]);
        
        // Missing remote parts count as 0, so remote "1.3" is read as 1.3.0, while a non-numeric
        // part still throws.
        int remoteVer1 = remoteVers.length > 0 ? Integer.parseInt(remoteVers[0]) : 0;
        int remoteVer2 = remoteVers.length > 1 ? Integer.parseInt(remoteVers[1]
                ) : 0;
        int remoteVer3 = remoteVers.length > 2 ? Integer.parseInt(remoteVers[2]
                ) : 0;
        
        // Compares major, then minor, then patch: local 1.2.3 against remote 1.3 gives 1 == 1 and
        // 2 < 3, so true; remote 1.2, read as 1.2.0, gives false, as does an equal version.
        boolean result = localVer1 < remoteVer1
                || (localVer1 == remoteVer1 && localVer2 < remoteVer2)
                || (localVer1 == remoteVer1 && localVer2 == remoteVer2
                        && localVer3 < remoteVer3);
        return result;
    }

    // 判断是否强制升级
    public boolean isForceUpgrade() {
        // Only the exact value 1 counts as forced; 0, a missing key or any other number returns
        // false.
        return isForce == 1;
    }

    // service 响应参数
    @SerializedName("versionNumber")
    public String versionNumber;

    @SerializedName("versionDescription")
    public String versionDescription;

    @SerializedName("versionDescriptionList")
    public ArrayList<String> versionDescriptionList;

    @SerializedName("type")
    public long type;

    @SerializedName("versionCode")
    public String versionCode;

    @SerializedName("versionName")
    public String versionName;

    @SerializedName("isForce")
    public long isForce;

    @SerializedName("appleId")
    public String appleId;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("url")
    public String url;
}
