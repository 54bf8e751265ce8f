/*
 * Declares no fields of its own, so it carries only what DtoSerializable provides.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoPaginationSignParamFindList extends DtoSerializable{
}
