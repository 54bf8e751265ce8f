/*
 * Base for responses and errors: getReturnMsg picks a fixed message for each exception subtype or
 * the bean's own message, and getSuccessData converts only a DtoBean payload.
 */
package com.cydenex.wanwujie.cport.http.dto;

import java.io.Serializable;

/**
 * <p>description：dto解析 Serializable <br>
 */
public class DtoSerializable implements Serializable {
    public String getReturnMsg() {
        if (this instanceof DtoNetworkException) {
            return DtoCallback.ERR_MSG_NETWORK;
        } else if (this instanceof DtoResponseException) {
            return DtoCallback.ERR_MSG_DATA;
        } else if (this instanceof DtoBean) {
            return ((DtoBean) this).getReturnMsg();
        }
        // Any other subtype, including a plain DtoSerializable, gets the network message.
        return DtoCallback.ERR_MSG_NETWORK;
    }

    public Object getSuccessData(Class cls) {
        Object mDto = null;
        if (this instanceof DtoBean) {
            mDto = ((DtoBean) this).getData(cls);
        }
        return mDto;
    }
}
