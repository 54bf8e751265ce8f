/*
 * Response type that adds no fields or methods to DtoPaginationResponse.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoBusinessDistrictStoreListResponse extends DtoPaginationResponse {

}
