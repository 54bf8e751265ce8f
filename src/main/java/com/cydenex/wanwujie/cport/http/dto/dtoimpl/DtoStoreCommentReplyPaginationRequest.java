/*
 * Pagination request for store comment replies; it adds nothing to DtoPaginationRequest.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoStoreCommentReplyPaginationRequest extends DtoPaginationRequest {
}
