/*
 * Response holding a gift's store details and its list of receive records, each parsed by Gson
 * from its annotated key.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.google.gson.annotations.SerializedName;
import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;
import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanGiftReceivedRecord;

import java.util.ArrayList;

public class DtoGiftAppliedResponse extends DtoSerializable {
  @SerializedName("giftInfo")
  public DtoStoreGiftResponse giftInfo;

  /**
   * Stays null, not empty, when the JSON has no receiveRecord key, because the field has no
   * initializer.
   */
  @SerializedName("receiveRecord")
  public ArrayList<BeanGiftReceivedRecord> receiveRecord;
}
