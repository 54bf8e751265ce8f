/*
 * Declares a request type with no fields, so the call sends no body data.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoDestroyAccountRequest extends DtoSerializable {

}
