/*
 * Declares no fields, so when Gson parses a body into it, keys beyond those of DtoSerializable are
 * ignored.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoGiftOfShopApplyResponse extends DtoSerializable {
}
