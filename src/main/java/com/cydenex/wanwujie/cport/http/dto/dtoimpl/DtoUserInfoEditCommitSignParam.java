/*
 * Empty request-parameter DTO inheriting everything from DtoSerializable.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoimpl;

import com.cydenex.wanwujie.cport.http.dto.DtoSerializable;

public class DtoUserInfoEditCommitSignParam extends DtoSerializable {
    public DtoUserInfoEditCommitSignParam() {
    }
}
