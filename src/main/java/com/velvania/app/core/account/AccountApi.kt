/*
 * Declares the account server's endpoints as suspend Retrofit calls, each returning its payload
 * wrapped in BaseResponse. Captcha, send_code, register, both logins and reset_password take no
 * token. Me, update_profile, bind_import and the like endpoints take the Authorization header as
 * an explicit argument, so callers must supply it on every call. Register and both logins return
 * AuthData, which carries a token.
 */
package com.velvania.app.core.account

import com.velvania.app.core.network.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountApi {
    @GET("account/captcha") suspend fun captcha(): BaseResponse<CaptchaData>
    @POST("account/send_code") suspend fun sendCode(@Body req: SendCodeReq): BaseResponse<SendCodeData>
    @POST("account/register") suspend fun register(@Body req: RegisterReq): BaseResponse<AuthData>
    @POST("account/login_password") suspend fun loginPassword(@Body req: LoginPwdReq): BaseResponse<AuthData>
    @POST("account/login_code") suspend fun loginCode(@Body req: LoginCodeReq): BaseResponse<AuthData>
    @POST("account/reset_password") suspend fun resetPassword(@Body req: ResetReq): BaseResponse<OkData>
    /**
     * Retrofit sends the header string exactly as given, so any scheme prefix the server expects
     * must already be inside auth.
     */
    @GET("account/me") suspend fun me(@Header("Authorization") auth: String): BaseResponse<MeData>
    @POST("account/update_profile") suspend fun updateProfile(@Header("Authorization") auth: String, @Body req: UpdateProfileReq): BaseResponse<MeData>
    @POST("account/bind_import") suspend fun bindImport(@Header("Authorization") auth: String, @Body req: BindImportReq): BaseResponse<MeData>
    @GET("account/likes") suspend fun getLikes(@Header("Authorization") auth: String): BaseResponse<LikesData>
    @POST("account/like") suspend fun like(@Header("Authorization") auth: String, @Body req: LikeReq): BaseResponse<OkData>
    @POST("account/unlike") suspend fun unlike(@Header("Authorization") auth: String, @Body req: UnlikeReq): BaseResponse<OkData>
}
