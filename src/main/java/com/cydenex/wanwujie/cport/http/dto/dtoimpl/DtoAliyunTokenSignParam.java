/*
 * Declares a signing-parameter type that adds nothing to DtoSerializable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoAliyunTokenSignParam extends DtoSerializable {

}
