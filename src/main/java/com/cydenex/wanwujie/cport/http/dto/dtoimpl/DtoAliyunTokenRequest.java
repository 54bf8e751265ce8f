/*
 * Declares a request type that adds no fields or methods to DtoSerializable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAliyunTokenRequest extends DtoSerializable {

}
