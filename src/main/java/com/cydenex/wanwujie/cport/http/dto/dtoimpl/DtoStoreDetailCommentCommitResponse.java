/*
 * The commit reply reuses BeanCommentShop unchanged, so the saved comment comes back in that
 * shape.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanCommentShop;

public class DtoStoreDetailCommentCommitResponse extends BeanCommentShop {
}
