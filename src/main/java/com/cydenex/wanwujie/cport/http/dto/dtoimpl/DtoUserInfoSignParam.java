/*
 * Empty parameter DTO with no fields beyond DtoSerializable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoUserInfoSignParam extends DtoSerializable {
}
