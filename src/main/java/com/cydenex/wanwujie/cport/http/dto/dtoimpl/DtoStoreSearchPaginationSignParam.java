/*
 * Sign-param type for store search; it adds no fields to DtoSerializable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoStoreSearchPaginationSignParam extends DtoSerializable {
}
