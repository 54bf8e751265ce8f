/*
 * Adds nothing to BeanVideoInfo and uses its fields unchanged under this name.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.dtoentity.BeanVideoInfo;

public class DtoPaginationResponseFindList extends BeanVideoInfo {
}
