/*
 * Adds nothing to DtoStoreGiftResponse and reuses all of that type's fields under this name.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoGiftOfDistrictResponse extends DtoStoreGiftResponse {
}
