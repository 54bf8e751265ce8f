package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

import com.cydenex.wanwujie.cport.http.dto.DtoBean;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoEditCommitRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoEditCommitResponse;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoRequest;
import com.cydenex.wanwujie.cport.http.dto.dtoimpl.DtoUserInfoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户信息数据提供者
 */
public interface IUserInfoDataProvider {

    /**
     * 请求用户信息
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/userInfo")
    Call<DtoBean<DtoUserInfoResponse>> requestUserInfo(@Body DtoUserInfoRequest request);

    /**
     * 请求用户信息编辑提交
     *
     * @param request 请求参数
     * @return Call
     */
    @POST("/consumer-app/updateUserInfo")
    Call<DtoBean<DtoUserInfoEditCommitResponse>> requestUserInfoEdit(@Body DtoUserInfoEditCommitRequest request);
}
