/*
 * Declares the account-side Retrofit endpoints, all POSTs under organization/, covering login,
 * startup init, token checks, password and phone changes, verification codes, user checks, push id
 * binding and unbinding, account lookup, the balance-sheet check and the external platform list.
 * Each method takes a RequestBody built by the caller and returns an Observable of HttpResult
 * around the typed payload.
 */
package com.solvivo.chaoshihotel.api;

import com.solvivo.chaoshihotel.bean.AuthCodeBean;
import com.solvivo.chaoshihotel.bean.ChangePwdBean;
import com.solvivo.chaoshihotel.bean.CheckBalanceSheetBean;
import com.solvivo.chaoshihotel.bean.CommonDataList;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.bean.PlatformBean;
import com.solvivo.chaoshihotel.bean.QueryTokenValidBean;
import com.solvivo.chaoshihotel.bean.SplashBean;
import com.solvivo.chaoshihotel.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Two paths are declared twice with different result types. queryAuthCode and queryAuthCode1 read
 * organization/queryAuthCode as ChangePwdBean or AuthCodeBean. updatePersonalPhone and
 * updatePersonalPhone1 read organization/updatePersonalPhone as HttpResult or Object. In each
 * pair, the same response is parsed into whichever shape the chosen method declares. insertPushId,
 * updateLogOutForApp and updatePersonalPhone nest a second HttpResult as the payload, and login
 * and queryAccountInfo both yield LoginBean.
 */
public interface LoginApi {

    /**
     * 登录接口
     */
    @POST("organization/queryLoginForBusiness")
    Observable<HttpResult<LoginBean>> login(@Body RequestBody body);

    /**
     * 启动接口
     */
    @POST("organization/queryInit")
    Observable<HttpResult<SplashBean>> init(@Body RequestBody body);

    /**
     * token验证
     */
    @POST("organization/queryTokenValid")
    Observable<HttpResult<QueryTokenValidBean>> queryTokenValid(@Body RequestBody body);


    /**
     * 修改个人密码接口
     */
    @POST("organization/updatePersonalPassword")
    Observable<HttpResult<Object>> updatePersonalPassword(@Body RequestBody body);

    /**
     * 修改店铺登录密码接口
     */
    @POST("organization/updateCorpPassword")
    Observable<HttpResult<Object>> updateCorpPassword(@Body RequestBody body);


    /**
     * 修改个人手机号
     */
    @POST("organization/updatePersonalPhone")
    Observable<HttpResult<Object>> updatePersonalPhone1(@Body RequestBody body);

    /**
     * 将个推id与账号绑定
     */
    @POST("organization/insertPushId")
    Observable<HttpResult<HttpResult>> insertPushId(@Body RequestBody body);

    /**
     * 将个推id与账号解绑
     */
    @POST("organization/updateLogOutForApp")
    Observable<HttpResult<HttpResult>> updateLogOutForApp(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("organization/queryAuthCode")
    Observable<HttpResult<ChangePwdBean>> queryAuthCode(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("organization/queryAuthCode")
    Observable<HttpResult<AuthCodeBean>> queryAuthCode1(@Body RequestBody body);

    /**
     * 校验用户
     */
    @POST("organization/queryCheckCorpUserName")
    Observable<HttpResult<ChangePwdBean>> queryCheckCorpUserName(@Body RequestBody body);

    /**
     * 忘记密码修改
     */

    @POST("organization/updateForgetPassword")
    Observable<HttpResult<ChangePwdBean>> updateForgetPassword(@Body RequestBody body);

    /**
     * 更新手机号
     */
    @POST("organization/updatePersonalPhone")
    Observable<HttpResult<HttpResult>> updatePersonalPhone(@Body RequestBody body);

    /**
     * 根据账号信息查询
     */
    @POST("organization/queryAccountInfo")
    Observable<HttpResult<LoginBean>> queryAccountInfo(@Body RequestBody body);


    /**
     * 查看订单是否出账
     */
    @POST("organization/checkBalanceSheet")
    Observable<HttpResult<CheckBalanceSheetBean>> checkBalanceSheet(@Body RequestBody body);

    /**
     * 查询外部平台列表
     */
    @POST("organization/queryExternalPlatformLevelList")
    Observable<HttpResult<CommonDataList<PlatformBean>>> queryExternalPlatformList(@Body RequestBody body);

}
