/*
 * Declares the Retrofit service for player account calls: sign-in and registration, session and
 * balance reads, transaction and bet histories, limits, bonuses and promotions, deposits and
 * withdrawals, and licence and regulator data. Each method only describes one HTTP request, and
 * Retrofit builds the implementation. Through the RxJava 3 adapter every Single or Completable is
 * cold, so nothing is sent until it is subscribed, and each new subscription sends the request
 * again. A non-2xx status reaches the subscriber as an error rather than as a value. Most replies
 * are decoded into BaseResponse around a typed payload, while a few return a bare Completable or
 * an unwrapped type.
 */
package app.user.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import com.google.gson.JsonObject
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessagesData
import com.norrivia.user.data.rest.model.ApiIdentityProvider
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.ApiPlayerLicenseData
import com.norrivia.user.data.rest.model.ApiRegulatorData
import com.norrivia.user.data.rest.model.ApiUserVerification
import com.norrivia.user.data.rest.model.ApiZendeskJwtToken
import com.norrivia.user.data.rest.model.AvailableBonusesResponse
import user.transactions.BaseResponse
import com.norrivia.user.data.rest.model.BetShopsResponseData
import com.norrivia.user.data.rest.model.BonusEligibilityResponseData
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.rest.model.PlayerBonusesResponseData
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.PlayerPromotionsResponseData
import com.norrivia.user.data.rest.model.RegisterResponseData
import com.norrivia.user.data.rest.model.bonus.ApiBonus
import com.norrivia.user.data.rest.model.requests.ActivateUserBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiCreateZendeskJwtBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiLicenseBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiRegulatorDataBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiSetLocaleBodyRequest
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.CancelWithdrawalBodyRequest
import com.norrivia.user.data.rest.model.requests.ChangePasswordBodyRequest
import com.norrivia.user.data.rest.model.requests.CloseAccountRequest
import com.norrivia.user.data.rest.model.requests.IdentityDataBodyRequest
import com.norrivia.user.data.rest.model.requests.LoginBodyRequest
import com.norrivia.user.data.rest.model.requests.LoginPlayerAlternativeChannelBodyRequest
import com.norrivia.user.data.rest.model.requests.OnlineDepositBodyRequest
import com.norrivia.user.data.rest.model.requests.OnlineQuickDepositBodyRequest
import com.norrivia.user.data.rest.model.requests.OnlineWithdrawalBodyRequest
import com.norrivia.user.data.rest.model.requests.PlayerSettingsBodyRequest
import com.norrivia.user.data.rest.model.requests.PopupMessageActionBodyRequest
import com.norrivia.user.data.rest.model.requests.PromotionOptIn2BodyRequest
import com.norrivia.user.data.rest.model.requests.PromotionOptInBodyRequest
import com.norrivia.user.data.rest.model.requests.ResetPasswordBodyRequest
import com.norrivia.user.data.rest.model.requests.SelfExcludePlayerRequest
import com.norrivia.user.data.rest.model.requests.SendActivationEmailBodyRequest
import com.norrivia.user.data.rest.model.requests.UnlockAccountBodyRequest
import com.norrivia.user.data.rest.model.requests.SendPlayerLoginNotificationBodyRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.ShopWithdrawalBodyRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import com.norrivia.user.data.rest.model.requests.UpdatePhoneBodyRequest
import com.norrivia.user.data.rest.model.requests.UpdatePlayerPromotionBodyRequest
import com.norrivia.user.data.rest.model.requests.UpdatePrivacyConsentBodyRequest
import com.norrivia.user.data.rest.model.requests.ValidateRegistrationBodyRequest
import com.norrivia.user.data.rest.model.requests.ValidateSmsCodeBodyRequest
import com.norrivia.user.data.rest.model.requests.VerificationDocumentBodyRequest


/**
 * Most methods start their URL with a path segment the caller gives, marked encoded = true, so the
 * value is inserted exactly as written. For a path of v2/player, getPlayerBalance requests
 * v2/player/getPlayerBalance relative to the base URL, whereas an unencoded path would turn the
 * slash into %2F and make a single segment. The api/v1 and api/v3 calls use fixed paths relative
 * to the base URL instead.
 */
interface UserApi {

    /**
     * The leading slash makes this path resolve from the host root and drops any path part of the
     * base URL, unlike the api/v1 paths without a slash, which are appended to the base URL's
     * path.
     */
    @POST("/api/v1/updatePlayerCampaign")
    fun updatePlayerCampaign(
        @Body bodyRequest: UpdatePlayerPromotionBodyRequest
    ): Single<BaseResponse<ApiBetlerPromotion>>

    /**
     * The Boolean flag is written into the query as true or false. getPlayerBonusesV3 instead
     * reads a list of ApiBonus from a fixed api/v3 path, keyed only by language.
     */
    @GET("{path}/getPlayerBonuses")
    fun getPlayerBonuses(
        @Path("path", encoded = true) path: String,
        @Query("includeAwardConditionFulfilment") includeAwardConditionFulfilment: Boolean
    ): Single<BaseResponse<PlayerBonusesResponseData>>

    /**
     * CloseAccount and TimeOutPlayer begin with a capital letter and are sent with that casing as
     * written. The reply data is typed Any?, so nothing in it is decoded into a model.
     */
    @POST("{path}/CloseAccount")
    fun closeAccount(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: CloseAccountRequest
    ): Single<BaseResponse<Any?>>

    /**
     * The startDate argument is sent under the query name start, not startDate. With startDate 20
     * and limit 10, the request ends in getPlayerTransactions?start=20&limit=10. getGameHistory,
     * getVirtualGamesHistory and getBetsHistory take the same pair and return the same list of
     * UserTransaction.
     */
    @GET("{path}/getPlayerTransactions")
    fun getPlayerTransactions(
        @Path("path", encoded = true) path: String,
        @Query("start") startDate: Int,
        @Query("limit") limit: Int,
    ): Single<BaseResponse<List<UserTransaction>>>

    /**
     * The payload comes back as a raw gson JsonObject, so its field names are read wherever the
     * result is handled. createBankWithdrawal posts the same OnlineWithdrawalBodyRequest type to a
     * different endpoint.
     */
    @POST("{path}/createOnlineWithdrawal")
    fun createOnlineWithdrawal(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: OnlineWithdrawalBodyRequest,
    ): Single<BaseResponse<JsonObject>>

    /**
     * This call also returns a raw JsonObject payload. createQuickDeposit is the other deposit
     * call and takes OnlineQuickDepositBodyRequest instead.
     */
    @POST("{path}/createOnlineDeposit")
    fun createOnlineDeposit(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: OnlineDepositBodyRequest,
    ): Single<BaseResponse<JsonObject>>

    /**
     * It takes no path prefix and no parameters, so every call sends the identical request.
     */
    @GET("api/v1/verificationUrl")
    fun getVerificationUrl(): Single<BaseResponse<ApiUserVerification>>

    /**
     * The locale is sent as the lang query, as in getPlayerBonusesV3 and getAvailableBonuses. The
     * parameter is non-null, so the query is always present.
     */
    @GET("api/v1/getPlayerCampaigns")
    fun getPlayerCampaigns(
        @Query("lang") locale: String
    ): Single<BaseResponse<List<ApiBetlerPromotion>>>

    /**
     * It uses the same start and limit query pair as getPlayerTransactions, on the getGameHistory
     * endpoint.
     */
    @GET("{path}/getGameHistory")
    fun getGameHistory(
        @Path("path", encoded = true) path: String,
        @Query("start") startDate: Int,
        @Query("limit") limit: Int,
    ): Single<BaseResponse<List<UserTransaction>>>

    /**
     * getPlayerLimits reads limits back as a list of PlayerLimit, and cancelPlayerLimit posts a
     * CancelPlayerLimitRequest to its own endpoint.
     */
    @POST("{path}/setPlayerLimits")
    fun setPlayerLimits(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: SetPlayerLimitRequest
    ): Single<BaseResponse<Any?>>

    /**
     * It posts ResetPasswordBodyRequest. updatePassword is the separate call that takes
     * ChangePasswordBodyRequest.
     */
    @POST("{path}/forgotPassword")
    fun forgotPassword(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ResetPasswordBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * It decodes the same LoginResponse wrapper as login, activateWithLogin and activatePlayer,
     * but takes none of the optional headers that login sends.
     */
    @POST("{path}/loginPlayerAlternativeChannel")
    fun loginPlayerAlternativeChannel(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: LoginPlayerAlternativeChannelBodyRequest,
    ): Single<BaseResponse<LoginResponse>>

    /**
     * The body is the gson type JsonObject rather than a request class, so its field names are set
     * wherever the body is built.
     */
    @POST("{path}/registrationSecondStep")
    fun registrationSecondStep(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: JsonObject,
    ): Single<BaseResponse<Any?>>

    /**
     * activateWithLogin and activatePlayer post the same ActivateUserBodyRequest and both decode
     * LoginResponse; only the endpoint name differs.
     */
    @POST("{path}/activateWithLogin")
    fun activateWithLogin(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ActivateUserBodyRequest,
    ): Single<BaseResponse<LoginResponse>>

    /**
     * The session payload is a raw JsonObject. checkLoginSession is a separate GET whose reply
     * data is untyped Any?.
     */
    @GET("{path}/getSessionInfo")
    fun getSessionInfo(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<JsonObject>>

    /**
     * The messages arrive as ApiRemoteMessagesData, and messageAction posts the player's response
     * to one of them.
     */
    @GET("{path}/getPopupMessages")
    fun getPopupMessages(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<ApiRemoteMessagesData>>

    @GET("{path}/getPlayerBalance")
    fun getPlayerBalance(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<UserBalance>>

    /**
     * validateSmsCode takes the typed ValidateSmsCodeBodyRequest, whereas resendSmsCode takes a
     * raw JsonObject body.
     */
    @POST("{path}/validateSmsCode")
    fun validateSmsCode(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ValidateSmsCodeBodyRequest,
    ): Single<BaseResponse<Any?>>

    /**
     * checkDepositEligibility and checkWithdrawalEligibility are parallel GETs that take only the
     * path prefix. They return DepositEligibilityData and WithdrawalEligibilityData.
     */
    @GET("{path}/checkDepositEligibility")
    fun checkDepositEligibility(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<DepositEligibilityData>>

    /**
     * Document data travels inside the JSON body as VerificationDocumentBodyRequest, not as a
     * multipart upload.
     */
    @POST("{path}/uploadDocumentVerification")
    fun uploadDocumentVerification(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: VerificationDocumentBodyRequest
    ): Single<BaseResponse<Any?>>

    @POST("{path}/setPlayerSettings")
    fun setPlayerSettings(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: PlayerSettingsBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * Unlike most GETs here, the reply is decoded straight into a list of ApiPhonePrefix with no
     * BaseResponse wrapper, so the response body is read as the list itself.
     */
    @GET("{path}/telephonePrefixes")
    fun getTelephonePrefixes(
        @Path("path", encoded = true) path: String
    ): Single<List<ApiPhonePrefix>>

    /**
     * This is the third history call with the start and limit query pair and a list of
     * UserTransaction as its reply.
     */
    @GET("{path}/getVirtualGamesHistory")
    fun getVirtualGamesHistory(
        @Path("path", encoded = true) path: String,
        @Query("start") startDate: Int,
        @Query("limit") limit: Int,
    ): Single<BaseResponse<List<UserTransaction>>>

    /**
     * The fields parameter is nullable, and Retrofit leaves a null query parameter out of the URL
     * entirely. getPlayerDetails has the same shape and reply type on the endpoint without the V2
     * suffix.
     */
    @GET("{path}/getPlayerDetailsV2")
    fun getPlayerDetailsV2(
        @Path("path", encoded = true) path: String,
        @Query("fields") fields: String?,
    ): Single<BaseResponse<UserDetails>>

    @GET("{path}/getPlayerDetails")
    fun getPlayerDetails(
        @Path("path", encoded = true) path: String,
        @Query("fields") fields: String?,
    ): Single<BaseResponse<UserDetails>>

    /**
     * It takes the typed PromotionOptInBodyRequest. promotionOptIn is a distinct endpoint that
     * takes PromotionOptIn2BodyRequest and returns PlayerPromotionsResponseData.
     */
    @POST("{path}/bonusOptIn")
    fun bonusOptIn(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: PromotionOptInBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * logOut is the only call here that takes an extra header map besides the path and the raw JsonObject
     * body.
     */
    @POST("{path}/logOut")
    fun logOut(
        @Path("path", encoded = true) path: String,
        @HeaderMap headers: Map<String, String>,
        @Body bodyRequest: JsonObject
    ): Single<BaseResponse<Any?>>

    /**
     * It posts a CancelWithdrawalBodyRequest and reads back no typed data.
     */
    @POST("{path}/cancelWithdrawal")
    fun cancelWithdrawal(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: CancelWithdrawalBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * The reply is declared as BaseResponse<Any> with a non-null type argument, while the other
     * untyped replies here use Any?.
     */
    @POST("{path}/sendPlayerLoginNotification")
    fun sendPlayerLoginNotification(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: SendPlayerLoginNotificationBodyRequest
    ): Single<BaseResponse<Any>>

    /**
     * sendActivationEmail and unlockAccount each post their own typed request and read back
     * untyped data.
     */
    @POST("{path}/sendActivationEmail")
    fun sendActivationEmail(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: SendActivationEmailBodyRequest
    ): Single<BaseResponse<Any?>>

    @POST("{path}/unlockAccount")
    fun unlockAccount(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: UnlockAccountBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * It takes only the path prefix and decodes BetShopsResponseData.
     */
    @GET("{path}/getClubs")
    fun getClubs(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<BetShopsResponseData>>

    /**
     * A Completable ignores any response body and only reports completion or an error.
     * getPlayerLicence reads from the same api/v1/playerLicence path with GET.
     */
    @POST("api/v1/playerLicence")
    fun postPlayerLicence(
        @Body bodyRequest: ApiLicenseBodyRequest
    ): Completable

    /**
     * Both values are sent as query parameters, which Retrofit URL-encodes, so a redirect URI
     * containing characters such as a colon or question mark still arrives as one value.
     */
    @GET("api/v1/getIdentityProviderUrl")
    fun getIdentityProviderUrl(
        @Query("provider") provider: String,
        @Query("redirect_uri") redirectUri: String,
    ): Single<BaseResponse<ApiIdentityProvider>>

    @GET("{path}/checkLoginSession")
    fun checkLoginSession(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<Any?>>

    /**
     * The reply has the same PlayerPromotionsResponseData type that getListOfPlayerPromotions
     * returns.
     */
    @POST("{path}/promotionOptIn")
    fun promotionOptIn(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: PromotionOptIn2BodyRequest,
    ): Single<BaseResponse<PlayerPromotionsResponseData>>

    /**
     * It takes a typed request and returns RegisterResponseData, the same payload type as
     * registrationFirstStep and register.
     */
    @POST("{path}/validateRegistrationData")
    fun validateRegistrationData(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ValidateRegistrationBodyRequest
    ): Single<BaseResponse<RegisterResponseData>>

    @POST
    fun createZendeskJwtToken(
        @Url url: String,
        @Body bodyRequest: ApiCreateZendeskJwtBodyRequest
    ): Single<BaseResponse<ApiZendeskJwtToken>>

    /**
     * It posts UpdatePhoneBodyRequest to the endpoint named update under the caller's path prefix.
     */
    @POST("{path}/update")
    fun updatePhone(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: UpdatePhoneBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * This is the last of the four history calls that share the start and limit query pair.
     */
    @GET("{path}/getBetsHistory")
    fun getBetsHistory(
        @Path("path", encoded = true) path: String,
        @Query("start") startDate: Int,
        @Query("limit") limit: Int,
    ): Single<BaseResponse<List<UserTransaction>>>

    /**
     * The body is a raw JsonObject, so its field names are set by the caller.
     */
    @POST("{path}/resendSmsCode")
    fun resendSmsCode(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: JsonObject
    ): Single<BaseResponse<Any?>>

    /**
     * selfExcludePlayer and timeOutPlayer are parallel POSTs, each with its own typed request and
     * an untyped reply.
     */
    @POST("{path}/selfExcludePlayer")
    fun selfExcludePlayer(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: SelfExcludePlayerRequest
    ): Single<BaseResponse<Any?>>

    @POST("{path}/getBetEligibility")
    fun getBetEligibility(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<BonusEligibilityResponseData>>

    /**
     * It uses a fixed api/v3 path with only a lang query and no prefix. getPlayerBonuses, by
     * contrast, uses the caller's path and an award-fulfilment flag.
     */
    @GET("api/v3/getPlayerBonuses")
    fun getPlayerBonusesV3(
        @Query("lang") locale: String
    ): Single<BaseResponse<List<ApiBonus>>>

    /**
     * The body is a raw JsonObject, and the Cookie header is left off the request when cookie is
     * null. register has the same parameters on its own endpoint.
     */
    @POST("{path}/registrationFirstStep")
    fun registrationFirstStep(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: JsonObject,
        @Header("Cookie") cookie: String?,
    ): Single<BaseResponse<RegisterResponseData>>

    /**
     * It posts the same OnlineWithdrawalBodyRequest as createOnlineWithdrawal and likewise returns
     * a raw JsonObject payload.
     */
    @POST("{path}/createBankWithdrawal")
    fun createBankWithdrawal(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: OnlineWithdrawalBodyRequest,
    ): Single<BaseResponse<JsonObject>>

    /**
     * This is the counterpart to setPlayerLimits, taking a CancelPlayerLimitRequest and reading
     * back no typed data.
     */
    @POST("{path}/cancelPlayerLimit")
    fun cancelPlayerLimit(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: CancelPlayerLimitRequest
    ): Single<BaseResponse<Any?>>

    @GET("{path}/checkWithdrawalEligibility")
    fun checkWithdrawalEligibility(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<WithdrawalEligibilityData>>

    /**
     * It has the same shape as registrationFirstStep: a raw JsonObject body, a nullable Cookie
     * header and a RegisterResponseData reply.
     */
    @POST("{path}/register")
    fun register(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: JsonObject,
        @Header("Cookie") cookie: String?,
    ): Single<BaseResponse<RegisterResponseData>>

    /**
     * It posts ChangePasswordBodyRequest and reads back untyped data.
     */
    @POST("{path}/updatePassword")
    fun updatePassword(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ChangePasswordBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * It posts a PopupMessageActionBodyRequest for one of the messages that getPopupMessages
     * returns.
     */
    @POST("{path}/messageAction")
    fun messageAction(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: PopupMessageActionBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * The limits come back as a list of PlayerLimit inside the BaseResponse wrapper.
     */
    @GET("{path}/getPlayerLimits")
    fun getPlayerLimits(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<List<PlayerLimit>>>

    /**
     * The reply is AvailableBonusesResponse itself, not wrapped in BaseResponse, unlike the other
     * bonus calls.
     */
    @GET("{path}/getAvailableBonuses")
    fun getAvailableBonuses(
        @Path("path", encoded = true) path: String,
        @Query("lang") locale: String,
    ): Single<AvailableBonusesResponse>

    /**
     * It returns a raw JsonObject payload, like the other deposit and withdrawal creation calls.
     */
    @POST("{path}/createQuickDeposit")
    fun createQuickDeposit(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: OnlineQuickDepositBodyRequest
    ): Single<BaseResponse<JsonObject>>

    /**
     * This no-argument form shares its path with postPlayerLicence, which writes licence data and
     * reports only completion.
     */
    @GET("api/v1/playerLicence")
    fun getPlayerLicence(): Single<BaseResponse<ApiPlayerLicenseData>>

    /** The player's licence data for [licence] (none given: the same as [getPlayerLicence] without it). */
    @GET("api/v1/playerLicence")
    fun getPlayerLicence(@Query("licence") licence: String?): Single<BaseResponse<ApiPlayerLicenseData>>

    /**
     * It posts a TimeOutPlayerRequest to TimeOutPlayer, with that casing sent as written.
     */
    @POST("{path}/TimeOutPlayer")
    fun timeOutPlayer(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: TimeOutPlayerRequest
    ): Single<BaseResponse<Any?>>

    /**
     * Regulator data is fetched with a POST that carries ApiRegulatorDataBodyRequest in the body,
     * not in query parameters.
     */
    @POST("api/v1/getRegulatorData")
    fun getRegulatorData(
        @Body bodyRequest: ApiRegulatorDataBodyRequest
    ): Single<BaseResponse<ApiRegulatorData>>

    /**
     * It takes only the path prefix and decodes the same PlayerPromotionsResponseData that
     * promotionOptIn returns.
     */
    @GET("{path}/getListOfPlayerPromotions")
    fun getListOfPlayerPromotions(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<PlayerPromotionsResponseData>>

    /**
     * This is the only call with two optional headers. Each is left off when its argument is null;
     * when present, the first goes out under the name x-btlr-iosuser and the second as Cookie.
     */
    @POST("{path}/login")
    fun login(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: LoginBodyRequest,
        @Header("x-btlr-iosuser") bypassGeoblockingHeader: String?,
        @Header("Cookie") cookie: String?,
    ): Single<BaseResponse<LoginResponse>>

    /**
     * It completes with no payload, and a non-2xx reply still reaches the subscriber as an error.
     */
    @POST("api/v1/setLocale")
    fun setLocale(
        @Body bodyRequest: ApiSetLocaleBodyRequest
    ): Completable

    /**
     * bonusOptOut takes a raw JsonObject body, while bonusOptIn takes the typed
     * PromotionOptInBodyRequest.
     */
    @POST("{path}/bonusOptOut")
    fun bonusOptOut(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: JsonObject
    ): Single<BaseResponse<Any?>>

    /**
     * It posts UpdatePrivacyConsentBodyRequest and reads back untyped data.
     */
    @POST("{path}/updatePrivacyConsent")
    fun updatePrivacyConsent(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: UpdatePrivacyConsentBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * shopWithdrawal returns BaseResponse<JsonObject>, as do the deposit and withdrawal creation calls.
     */
    @POST("{path}/shopWithdrawal")
    fun shopWithdrawal(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ShopWithdrawalBodyRequest
    ): Single<BaseResponse<JsonObject>>

    /**
     * It posts IdentityDataBodyRequest and reads back untyped data.
     */
    @POST("{path}/identityData")
    fun identityData(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: IdentityDataBodyRequest
    ): Single<BaseResponse<Any?>>

    /**
     * It posts the same ActivateUserBodyRequest as activateWithLogin and decodes LoginResponse.
     */
    @POST("{path}/activatePlayer")
    fun activatePlayer(
        @Path("path", encoded = true) path: String,
        @Body bodyRequest: ActivateUserBodyRequest
    ): Single<BaseResponse<LoginResponse>>

    /** Marks the player's FICA questionnaire as answered (RequestSupplier variant 9 completes on it). */
    @POST("{path}/ficaQuestionnaire")
    fun ficaQuestionnaire(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<Any?>>

    /** The player's PDF document, Base64-encoded in the response data (RequestSupplier variant 8 decodes it). */
    @GET("{path}/getPlayerDocumentPdf")
    fun getPlayerDocumentPdf(
        @Path("path", encoded = true) path: String
    ): Single<BaseResponse<String>>
}
