/*
 * Request carrying account id strings under accountsList; under Gson's default settings the key is
 * left out when the list is null.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

import java.util.ArrayList;

public class DtoTencentMultipleAccountImportRequest extends DtoSerializable {

    @SerializedName("accountsList")
    public ArrayList<String> accountsList;
}
