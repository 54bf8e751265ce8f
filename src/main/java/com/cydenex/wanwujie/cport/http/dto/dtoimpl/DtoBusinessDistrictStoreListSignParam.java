/*
 * Declares a signing-parameter type with no fields of its own.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoBusinessDistrictStoreListSignParam extends DtoSerializable {

}
