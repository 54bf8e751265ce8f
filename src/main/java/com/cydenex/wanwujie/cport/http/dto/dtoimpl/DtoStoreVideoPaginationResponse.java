/*
 * Store video page item; it reuses BeanVideoInfo unchanged.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanVideoInfo;

public class DtoStoreVideoPaginationResponse extends BeanVideoInfo {
}
