/*
 * Reply type for the profile edit call; it declares no fields of its own.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoUserInfoEditCommitResponse extends DtoSerializable {
}
