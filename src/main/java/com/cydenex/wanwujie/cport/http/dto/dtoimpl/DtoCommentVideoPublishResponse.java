/*
 * Reuses every field of DtoCommentVideoPaginationReponse and adds none.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

public class DtoCommentVideoPublishResponse extends DtoCommentVideoPaginationReponse {

}
