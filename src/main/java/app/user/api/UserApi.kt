package app.user.api

import Pu.f_2
import Pu.j_2
import Pu.o_2
import Pu.s_2
import Pu.y_2

import com.google.gson.i_2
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
import com.norrivia.user.data.rest.model.BaseResponse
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

import gr.t_2

/**
 * Most endpoints start with a caller-supplied {path} segment, so one method can target different
 * base paths. The calls with a fixed api/v1 or api/v3 path take no such prefix.
 */
interface UserApi {

    /**
     * This is the only path here that starts with a slash; every other path is written without
     * one.
     */
    @o_2("/api/v1/updatePlayerCampaign")
    fun updatePlayerCampaign(
        @Pu.a_2 bodyRequest: UpdatePlayerPromotionBodyRequest
    ): t_2<BaseResponse<ApiBetlerPromotion>>

    /**
     * includeAwardConditionFulfilment is a non-null Boolean, so a value is always given.
     * getPlayerBonusesV3 is the unprefixed variant and has a different result model.
     */
    @f_2("{path}/getPlayerBonuses")
    fun getPlayerBonuses(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("includeAwardConditionFulfilment") includeAwardConditionFulfilment: Boolean
    ): t_2<BaseResponse<PlayerBonusesResponseData>>

    /**
     * CloseAccount keeps its capital letter exactly as written, like TimeOutPlayer, unlike the
     * other endpoint names.
     */
    @o_2("{path}/CloseAccount")
    fun closeAccount(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: CloseAccountRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * The query keys are start and limit. The Kotlin name startDate does not match the key start,
     * so renaming the parameter does not change the request, but editing the string does.
     */
    @f_2("{path}/getPlayerTransactions")
    fun getPlayerTransactions(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("start") startDate: Int,
        @Pu.t_2("limit") limit: Int,
    ): t_2<BaseResponse<List<UserTransaction>>>

    /**
     * createBankWithdrawal reuses OnlineWithdrawalBodyRequest, so a field added to that class
     * reaches both endpoints.
     */
    @o_2("{path}/createOnlineWithdrawal")
    fun createOnlineWithdrawal(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: OnlineWithdrawalBodyRequest,
    ): t_2<BaseResponse<i_2>>

    @o_2("{path}/createOnlineDeposit")
    fun createOnlineDeposit(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: OnlineDepositBodyRequest,
    ): t_2<BaseResponse<i_2>>

    @f_2("api/v1/verificationUrl")
    fun getVerificationUrl(): t_2<BaseResponse<ApiUserVerification>>

    @f_2("api/v1/getPlayerCampaigns")
    fun getPlayerCampaigns(
        @Pu.t_2("lang") locale: String
    ): t_2<BaseResponse<List<ApiBetlerPromotion>>>

    /**
     * This uses the same start and limit query keys as getPlayerTransactions.
     */
    @f_2("{path}/getGameHistory")
    fun getGameHistory(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("start") startDate: Int,
        @Pu.t_2("limit") limit: Int,
    ): t_2<BaseResponse<List<UserTransaction>>>

    @o_2("{path}/setPlayerLimits")
    fun setPlayerLimits(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: SetPlayerLimitRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/forgotPassword")
    fun forgotPassword(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ResetPasswordBodyRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/loginPlayerAlternativeChannel")
    fun loginPlayerAlternativeChannel(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: LoginPlayerAlternativeChannelBodyRequest,
    ): t_2<BaseResponse<LoginResponse>>

    /**
     * The body is the gson type i_2 rather than a request class, so its field names are set
     * wherever the body is built.
     */
    @o_2("{path}/registrationSecondStep")
    fun registrationSecondStep(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: i_2,
    ): t_2<BaseResponse<Any?>>

    /**
     * This shares ActivateUserBodyRequest and LoginResponse with activatePlayer, so changing
     * either model affects both calls.
     */
    @o_2("{path}/activateWithLogin")
    fun activateWithLogin(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ActivateUserBodyRequest,
    ): t_2<BaseResponse<LoginResponse>>

    @f_2("{path}/getPopupMessages")
    fun getPopupMessages(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<ApiRemoteMessagesData>>

    @f_2("{path}/getPlayerBalance")
    fun getPlayerBalance(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<UserBalance>>

    @o_2("{path}/validateSmsCode")
    fun validateSmsCode(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ValidateSmsCodeBodyRequest,
    ): t_2<BaseResponse<Any?>>

    @f_2("{path}/checkDepositEligibility")
    fun checkDepositEligibility(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<DepositEligibilityData>>

    @o_2("{path}/uploadDocumentVerification")
    fun uploadDocumentVerification(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: VerificationDocumentBodyRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/setPlayerSettings")
    fun setPlayerSettings(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: PlayerSettingsBodyRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * Unlike most calls here, the result is not wrapped in BaseResponse and must be read as a bare
     * list.
     */
    @f_2("{path}/telephonePrefixes")
    fun getTelephonePrefixes(
        @s_2("path", encoded = true) path: String
    ): t_2<List<ApiPhonePrefix>>

    /**
     * This uses the same start and limit query keys as getPlayerTransactions.
     */
    @f_2("{path}/getVirtualGamesHistory")
    fun getVirtualGamesHistory(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("start") startDate: Int,
        @Pu.t_2("limit") limit: Int,
    ): t_2<BaseResponse<List<UserTransaction>>>

    /**
     * fields is nullable, so callers may pass null; getPlayerDetails takes the same nullable
     * value.
     */
    @f_2("{path}/getPlayerDetailsV2")
    fun getPlayerDetailsV2(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("fields") fields: String?,
    ): t_2<BaseResponse<UserDetails>>

    @f_2("{path}/getPlayerDetails")
    fun getPlayerDetails(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("fields") fields: String?,
    ): t_2<BaseResponse<UserDetails>>

    @o_2("{path}/bonusOptIn")
    fun bonusOptIn(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: PromotionOptInBodyRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * logOut is the only call here that takes an extra header map besides the path and the raw i_2
     * body.
     */
    @o_2("{path}/logOut")
    fun logOut(
        @s_2("path", encoded = true) path: String,
        @j_2 headers: Map<String, String>,
        @Pu.a_2 bodyRequest: i_2
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/cancelWithdrawal")
    fun cancelWithdrawal(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: CancelWithdrawalBodyRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * The result type is BaseResponse<Any> with a non-null parameter, unlike the Any? used by the
     * other calls that return no model.
     */
    @o_2("{path}/sendPlayerLoginNotification")
    fun sendPlayerLoginNotification(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: SendPlayerLoginNotificationBodyRequest
    ): t_2<BaseResponse<Any>>

    @o_2("{path}/sendActivationEmail")
    fun sendActivationEmail(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: SendActivationEmailBodyRequest
    ): t_2<BaseResponse<Any?>>

    @f_2("{path}/getClubs")
    fun getClubs(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<BetShopsResponseData>>

    /**
     * This uses the same playerLicence path as getPlayerLicence under a different annotation, and
     * its return type carries no response model.
     */
    @o_2("api/v1/playerLicence")
    fun postPlayerLicence(
        @Pu.a_2 bodyRequest: ApiLicenseBodyRequest
    ): gr.a_2

    @f_2("api/v1/getIdentityProviderUrl")
    fun getIdentityProviderUrl(
        @Pu.t_2("provider") provider: String,
        @Pu.t_2("redirect_uri") redirectUri: String,
    ): t_2<BaseResponse<ApiIdentityProvider>>

    @f_2("{path}/checkLoginSession")
    fun checkLoginSession(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/promotionOptIn")
    fun promotionOptIn(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: PromotionOptIn2BodyRequest,
    ): t_2<BaseResponse<PlayerPromotionsResponseData>>

    @o_2("{path}/validateRegistrationData")
    fun validateRegistrationData(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ValidateRegistrationBodyRequest
    ): t_2<BaseResponse<RegisterResponseData>>

    /**
     * No path is fixed in the annotation, so the whole target comes from the url argument.
     */
    @o_2
    fun createZendeskJwtToken(
        @y_2 url: String,
        @Pu.a_2 bodyRequest: ApiCreateZendeskJwtBodyRequest
    ): t_2<BaseResponse<ApiZendeskJwtToken>>

    /**
     * The endpoint name is just update under the caller's prefix, although the method and body
     * concern the phone.
     */
    @o_2("{path}/update")
    fun updatePhone(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: UpdatePhoneBodyRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * This uses the same start and limit query keys as getPlayerTransactions.
     */
    @f_2("{path}/getBetsHistory")
    fun getBetsHistory(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("start") startDate: Int,
        @Pu.t_2("limit") limit: Int,
    ): t_2<BaseResponse<List<UserTransaction>>>

    /**
     * The body is a raw i_2, so its field names are set by the caller.
     */
    @o_2("{path}/resendSmsCode")
    fun resendSmsCode(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: i_2
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/selfExcludePlayer")
    fun selfExcludePlayer(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: SelfExcludePlayerRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/getBetEligibility")
    fun getBetEligibility(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<BonusEligibilityResponseData>>

    /**
     * This takes only lang and no {path} prefix, and it returns a list of ApiBonus rather than
     * PlayerBonusesResponseData.
     */
    @f_2("api/v3/getPlayerBonuses")
    fun getPlayerBonusesV3(
        @Pu.t_2("lang") locale: String
    ): t_2<BaseResponse<List<ApiBonus>>>

    /**
     * cookie is nullable, and register and login take the same optional Cookie header.
     */
    @o_2("{path}/registrationFirstStep")
    fun registrationFirstStep(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: i_2,
        @Pu.i_2("Cookie") cookie: String?,
    ): t_2<BaseResponse<RegisterResponseData>>

    @o_2("{path}/createBankWithdrawal")
    fun createBankWithdrawal(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: OnlineWithdrawalBodyRequest,
    ): t_2<BaseResponse<i_2>>

    @o_2("{path}/cancelPlayerLimit")
    fun cancelPlayerLimit(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: CancelPlayerLimitRequest
    ): t_2<BaseResponse<Any?>>

    @f_2("{path}/checkWithdrawalEligibility")
    fun checkWithdrawalEligibility(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<WithdrawalEligibilityData>>

    @o_2("{path}/register")
    fun register(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: i_2,
        @Pu.i_2("Cookie") cookie: String?,
    ): t_2<BaseResponse<RegisterResponseData>>

    @o_2("{path}/updatePassword")
    fun updatePassword(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ChangePasswordBodyRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/messageAction")
    fun messageAction(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: PopupMessageActionBodyRequest
    ): t_2<BaseResponse<Any?>>

    @f_2("{path}/getPlayerLimits")
    fun getPlayerLimits(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<List<PlayerLimit>>>

    /**
     * This returns AvailableBonusesResponse directly, not wrapped in BaseResponse.
     */
    @f_2("{path}/getAvailableBonuses")
    fun getAvailableBonuses(
        @s_2("path", encoded = true) path: String,
        @Pu.t_2("lang") locale: String,
    ): t_2<AvailableBonusesResponse>

    @o_2("{path}/createQuickDeposit")
    fun createQuickDeposit(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: OnlineQuickDepositBodyRequest
    ): t_2<BaseResponse<i_2>>

    @f_2("api/v1/playerLicence")
    fun getPlayerLicence(): t_2<BaseResponse<ApiPlayerLicenseData>>

    @o_2("{path}/TimeOutPlayer")
    fun timeOutPlayer(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: TimeOutPlayerRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("api/v1/getRegulatorData")
    fun getRegulatorData(
        @Pu.a_2 bodyRequest: ApiRegulatorDataBodyRequest
    ): t_2<BaseResponse<ApiRegulatorData>>

    @f_2("{path}/getListOfPlayerPromotions")
    fun getListOfPlayerPromotions(
        @s_2("path", encoded = true) path: String
    ): t_2<BaseResponse<PlayerPromotionsResponseData>>

    /**
     * bypassGeoblockingHeader goes in x-btlr-iosuser and cookie goes in Cookie. Both are nullable,
     * so callers may pass null for either.
     */
    @o_2("{path}/login")
    fun login(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: LoginBodyRequest,
        @Pu.i_2("x-btlr-iosuser") bypassGeoblockingHeader: String?,
        @Pu.i_2("Cookie") cookie: String?,
    ): t_2<BaseResponse<LoginResponse>>

    @o_2("api/v1/setLocale")
    fun setLocale(
        @Pu.a_2 bodyRequest: ApiSetLocaleBodyRequest
    ): gr.a_2

    /**
     * bonusOptOut takes a raw i_2 body, while bonusOptIn takes the typed
     * PromotionOptInBodyRequest.
     */
    @o_2("{path}/bonusOptOut")
    fun bonusOptOut(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: i_2
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/updatePrivacyConsent")
    fun updatePrivacyConsent(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: UpdatePrivacyConsentBodyRequest
    ): t_2<BaseResponse<Any?>>

    /**
     * shopWithdrawal returns BaseResponse<i_2>, as do the deposit and withdrawal creation calls.
     */
    @o_2("{path}/shopWithdrawal")
    fun shopWithdrawal(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ShopWithdrawalBodyRequest
    ): t_2<BaseResponse<i_2>>

    @o_2("{path}/identityData")
    fun identityData(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: IdentityDataBodyRequest
    ): t_2<BaseResponse<Any?>>

    @o_2("{path}/activatePlayer")
    fun activatePlayer(
        @s_2("path", encoded = true) path: String,
        @Pu.a_2 bodyRequest: ActivateUserBodyRequest
    ): t_2<BaseResponse<LoginResponse>>
}
