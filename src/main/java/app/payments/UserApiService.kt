package app.payments

import app.integration.NetworkClientFactory
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import D3.RequestFunction
import app.user.session.UserCredentials
import L8.InitFunction
import M8.ErrorConsumer
import Y2.ServiceFunction
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrivia.core.link.EventDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.link.getSocialUserId
import com.norrivia.link.isRafLink
import com.norrivia.link.isSocialLink
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.model.DepositResponseData
import com.norrivia.user.data.model.WithdrawalResponseData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.rest.model.ApiPlayerLicenseData
import com.norrivia.user.data.rest.model.BetShopsResponseData
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.rest.model.requests.LoginBodyRequest
import app.integration.withInterceptors
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import app.network2.ClientSourceInterceptor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import android.accounts.Account
import android.accounts.AccountManager
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import user.model.mapping.mergeDetails
import app.featureflags3.UserDataConfig
import app.user.api.UserApi
import app.network3.CookieInterceptor
import app.network3.OriginInterceptor
import user.notice.SeonData
import kotlin.reflect.KClass
import app.user.session.VerificationDocument
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.ValidateRegistrationBodyRequest
import com.norrivia.user.data.rest.model.requests.VerificationDocumentBodyRequest
import user.transactions.BaseResponse
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.requests.UpdatePhoneBodyRequest
import com.norrivia.user.data.rest.model.requests.SendActivationEmailBodyRequest
import com.norrivia.user.data.rest.model.requests.UnlockAccountBodyRequest
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest

class UserApiService(
    val okHttpClientProvider: NetworkClientFactory,
    val userApiInterceptor: CookieInterceptor,
    val clientSourceTypeInterceptor: ClientSourceInterceptor,
    val originInterceptor: OriginInterceptor,
    context: Context,
    gson: Gson
) : BaseApiClient<UserDataConfig, UserApi>(context, gson) {

    /**
     * The registration response body is unwrapped, and the success callback runs only after a
     * successful response.
     */
    fun registerUser(
        userCredentials: UserCredentials,
        testEmail: Boolean?,
        seonData: SeonData,
        deviceId: String?
    ) = mapResponseBody(
        getApi().flatMap(RequestFunction(this, userCredentials, testEmail, seonData, deviceId, 17))
    ).doOnSuccess(ApiCallback(this, 5))

    /**
     * An online deposit of [amount]; [paymentMethodId] may be null. The response is mapped to
     * DepositResponseData.
     */
    fun deposit(
        amount: Double,
        rememberMethod: Boolean,
        paymentMethodId: Int?,
        seonData: SeonData
    ) = mapResponseAs(
        getApi().flatMap(OnlineDeposit(this, amount, rememberMethod, paymentMethodId, seonData)),
        DepositResponseData::class
    )

    /**
     * The response is mapped to WithdrawalResponseData. accountNumber and accountHolder may be
     * null.
     */
    fun withdraw(
        amount: Double,
        type: WithdrawalType,
        accountNumber: String?,
        accountHolder: String?,
        seonData: SeonData
    ) = mapResponseAs(
        getApi().flatMap(OnlineWithdrawal(this, type, amount, accountNumber, accountHolder, seonData)),
        WithdrawalResponseData::class
    )

    /**
     * Logs in with [credentials]. The login call skips the cookie interceptor, so the cookie goes
     * in its own header; the response body is unwrapped.
     */
    fun login(credentials: UserCredentials): Single<LoginResponse> =
        getApi().flatMap { api ->
            api.login(
                "api/v1",
                LoginBodyRequest(credentials.username, credentials.password, credentials.accountId),
                null,
                userApiInterceptor.buildCookieHeader()
            )
        }.map { it.data!! }

    /** The player's balance, unwrapped from the response body. */
    fun getUserBalance() =
        mapResponseBody(getApi().flatMap(UserCalls(this, 2)))

    /** The betshops (the server's clubs), unwrapped from the response body. */
    fun getBetshops(): Single<List<ObneTia>> =
        mapResponseBody(getApi().flatMap(AccountCalls(this, 2))).map { (it as BetShopsResponseData).betShops.orEmpty() }

    /** Completes when the server has cancelled the pending withdrawal [transactionId]. */
    fun cancelWithdrawal(transactionId: String) =
        completeResponse(getApi().flatMap(SecurityCalls(this, transactionId, 0)))

    /** Whether and how the player may withdraw now. */
    fun getWithdrawalEligibility() =
        mapResponseBody(getApi().flatMap(AccountCalls(this, 1)))

    /** Whether and how the player may deposit now. */
    fun getDepositEligibility() =
        mapResponseBody(getApi().flatMap { it.checkDepositEligibility("api/v1") })

    /** One page of [limit] history entries from [start]: [selector] 0 bets, 1 games, 2 virtual games, else transactions. */
    fun getHistoryPage(start: Int, limit: Int, selector: Int) =
        mapResponseBody(getApi().flatMap(PagedCalls(this, start, limit, selector)))

    /** The player's licences, unwrapped from the response body. */
    fun getPlayerLicences(): Single<ApiPlayerLicenseData> =
        getApi().flatMap { it.getPlayerLicence() }.map { it.data!! }

    /** The player's bonuses in [language]: the v3 bonus list when [useBonusV2Api], else the player-bonuses response. */
    fun getPlayerBonuses(language: String, useBonusV2Api: Boolean): Single<Any> =
        if (useBonusV2Api) mapResponseBody(getApi().flatMap { it.getPlayerBonusesV3(language) })
        else mapResponseBody(getApi().flatMap(UserCalls(this, 3)))

    /** The phone prefixes the server offers for the player's number. */
    fun phonePrefixes(): Single<List<ApiPhonePrefix>> =
        getApi().flatMap { it.getTelephonePrefixes("api/v1") }

    /** Completes when the server has taken [phoneNumber] as the player's phone number. */
    fun updatePhoneNumber(phoneNumber: String): Completable =
        completeResponse(getApi().flatMap { it.updatePhone("api/v1", UpdatePhoneBodyRequest(phoneNumber)) })

    /** The player's responsible-gaming limits. */
    /** The player's Betler promotions (campaigns) in [locale], unwrapped from the response body. */
    fun getPlayerCampaigns(locale: String): Single<List<ApiBetlerPromotion>> =
        getApi().flatMap { it.getPlayerCampaigns(locale) }.map { it.data.orEmpty() }

    /** The player's iCore promotions, unwrapped from the response body. */
    fun getListOfPlayerPromotions(): Single<List<ApiICorePromotion>> =
        getApi().flatMap { it.getListOfPlayerPromotions("api/v1") }.map { it.data?.promotions.orEmpty() }

    fun getPlayerLimits() =
        mapResponseBody(getApi().flatMap(UserCalls(this, 4)))

    /** Completes when the server has set the limit [request] describes. */
    fun setPlayerLimit(request: SetPlayerLimitRequest) =
        completeResponse(getApi().flatMap { it.setPlayerLimits("api/v1", request) })

    /** Completes when the server has cancelled the limit [request] names. */
    fun cancelPlayerLimit(request: CancelPlayerLimitRequest) =
        completeResponse(getApi().flatMap { it.cancelPlayerLimit("api/v1", request) })

    /** Completes when the server has sent the password reset e-mail to [email]. */
    fun sendResetPasswordEmail(email: String) =
        completeResponse(getApi().flatMap(SecurityCalls(this, email, 2)))

    /** Completes when the server has sent the account activation e-mail to [email] again. */
    fun sendActivationEmail(email: String) =
        completeResponse(getApi().flatMap { it.sendActivationEmail("api/v1", SendActivationEmailBodyRequest(email)) })

    /** Completes when the server has unlocked the account the unlock link's [token] names. */
    fun unlockAccount(token: String) =
        completeResponse(getApi().flatMap { it.unlockAccount("api/v1", UnlockAccountBodyRequest(token)) })

    /** Completes when the server confirms the login session. */
    fun checkLoginSession() =
        completeResponse(getApi().flatMap(UserCalls(this, 1)))

    /** Sets the header [name] (the session cookie, the only one callers set) that later requests carry; null clears it. */
    fun updateHeader(name: String, value: String?): Completable = Completable.fromAction {
        if (name == "Cookie") userApiInterceptor.cookieValue = value?.substringAfter('=')
    }

    /** A new session id for the stored [account]: logs in again with its saved password. */
    fun refreshSessionId(account: Account): Single<String> =
        login(UserCredentials(account.name, AccountManager.get(context).getPassword(account).orEmpty()))
            .map { it.sessionId!! }

    /** The session of [userId] as the server has it now: the player's details and balance on the current session id. */
    fun getUserSession(userId: Long?): Single<UserSession> =
        Single.zip(getUserDetails().map { it.data!! }, getUserBalance()) { details, balance ->
            UserSessionData(userId, details.accountName, null, userApiInterceptor.cookieValue,
                UserData().mergeDetails(details), details, balance as UserBalance, null, null)
        }

    /** The player details response as the server sends it: all of them, or only the comma-separated [fields] groups. */
    fun getUserDetails(fields: String? = null): Single<BaseResponse<UserDetails>> =
        getApi().flatMap { if (config.usePlayerDetailsV2Api) it.getPlayerDetailsV2("api/v1", fields) else it.getPlayerDetails("api/v1", fields) }

    /** The player's profile: the player details, unwrapped from the response body. */
    fun getUserProfile() = mapResponseBody(getUserDetails())

    /** Completes when the server has the verification [document]. */
    fun uploadDocument(document: VerificationDocument) =
        completeResponse(getApi().flatMap { it.uploadDocumentVerification("api/v1", VerificationDocumentBodyRequest(document.image, document.fileName)) })

    /** True when the server accepts the registration [data]; a refusal fails. */
    fun validateRegistration(data: ValidateRegistrationData): Single<Boolean> =
        completeResponse(getApi().flatMap { it.validateRegistrationData("api/v1", ValidateRegistrationBodyRequest(data)) }).toSingleDefault(true)

    /** Registers the player with [data] and the device's SEON [fingerprint]; true once the server accepts. */
    fun register(data: UserRegistrationData, fingerprint: String?): Single<Boolean> {
        val body = buildTrackingParams(this, data)
        body.addProperty("seonSession", fingerprint)
        return completeResponse(getApi().flatMap { it.register("api/v1", body, userApiInterceptor.buildCookieHeader()) }).toSingleDefault(true)
    }

    /**
     * A withdrawal with the holder's personal data (recipient, title, reference, birth date); the
     * response is mapped to WithdrawalResponseData.
     */
    fun withdraw(
        amount: Double,
        recipient: String,
        title: String,
        reference: String,
        birthDate: org.joda.time.DateTime?,
        seonData: SeonData
    ) = mapResponseAs(
        getApi().flatMap { DatedOnlineWithdrawal(this, amount, recipient, title, reference, birthDate, seonData).apply(it) as Single<*> },
        WithdrawalResponseData::class
    )

    fun mapResponseAs(single: Single<*>, clazz: KClass<*>) =
        single.map(ServiceFunction(this, 25, clazz))

    /**
     * The client is built with the cookie, client source and origin interceptors, then pointed at
     * config.baseUrl. doOnError only observes failures, so errors still reach subscribers.
     */
    override fun initializeApi(config: UserDataConfig) =
        @Suppress("UNCHECKED_CAST")
        (okHttpClientProvider.loadClients() as Observable<OkHttpClient>).withInterceptors(
            userApiInterceptor,
            clientSourceTypeInterceptor,
            originInterceptor
        )
            .map(ServiceFunction(this, 24, config.userApiEndpoint))
            .flatMapCompletable(InitFunction(this, 4))
            .doOnError(ErrorConsumer(this, 3))

    companion object {
        @JvmStatic
        fun buildTrackingParams(service: UserApiService, data: UserRegistrationData): JsonObject {
            val gson = service.gson as Gson
            val trackingParams = gson.toJsonTree(data, UserRegistrationData::class.java).asJsonObject

            // addProperty replaces existing members, so a UTM key matching a serialized field
            // overwrites that field. A missing link or missing params adds nothing.
            val utmParams = data.dynamicLink?.utmParams?.toMap() ?: emptyMap()
            for ((key, value) in utmParams) {
                trackingParams.addProperty(key, value)
            }

            // Device ID and user agent are always sent as Key/Value objects under
            // customParameters.
            trackingParams.add(
                "customParameters",
                com.bumptech.glide.d_2.V(
                    JsonObject().apply {
                        addProperty("Key", "deviceID")
                        addProperty("Value", service.deviceId.value)
                    },
                    JsonObject().apply {
                        addProperty("Key", "userAgent")
                        addProperty("Value", service.userAgent)
                    }
                )
            )

            // The referral link is only used when it is a social or RAF link
            var link = data.secondaryDynamicLink
            // The fallback link is used whatever its kind, and may itself be null.
            if (link == null || !link.isSocialLink() && !link.isRafLink()) {
                link = data.dynamicLink
            }

            if (link != null) {
                var trackingSource: JsonObject? = null
                // A link that is neither social nor RAF produces a trackingSource only when its
                // type is "stats". Any other type adds none.
                if (!link.isSocialLink() && !link.isRafLink()) {
                    if (link.type == "stats") {
                        trackingSource = JsonObject()
                        trackingSource.addProperty("MarketingChannel", "RAF")
                        trackingSource.addProperty("MarketingSource", "Stats")
                        val deepLinkData = link.deepLinkData
                        val isLineup = deepLinkData is EventDeepLinkData && deepLinkData.target == "lineup"
                        // Gson stores a null value as JSON null, so CampaignName is always
                        // present, as null unless this is a lineup event link.
                        trackingSource.addProperty("CampaignName", if (isLineup) "Lineups" else null)
                    }
                } else {
                    trackingSource = JsonObject()
                    trackingSource.addProperty("MarketingChannel", "RAF")
                    // Order matters. A paid or free RAF type wins even on a social ticket link,
                    // and "Social" is the fallback.
                    val marketingSource = when {
                        link.rafData?.rafType == "paid" -> "RAF_Paid"
                        link.rafData?.rafType == "free" -> "RAF_Free"
                        link.deepLinkData is TicketDeepLinkData && link.isSocialLink() -> "Ticket"
                        else -> "Social"
                    }
                    trackingSource.addProperty("MarketingSource", marketingSource)

                    // A social link takes its player ID from the social user, even if RAF data is
                    // also present.
                    val rafPlayerId: String? = when {
                        link.isSocialLink() -> link.getSocialUserId()
                        link.isRafLink() -> link.rafData?.rafUserId
                        else -> null
                    }
                    // CustomFields is omitted entirely when no player ID is found.
                    if (rafPlayerId != null) {
                        trackingSource.add(
                            "CustomFields",
                            com.bumptech.glide.d_2.V(
                                JsonObject().apply {
                                    addProperty("Key", "RAFPlayerID")
                                    addProperty("Value", rafPlayerId)
                                }
                            )
                        )
                    }
                }

                if (trackingSource != null) {
                    trackingParams.add("trackingSource", trackingSource)
                }
            }

            return trackingParams
        }

        @JvmStatic
        fun mapResponseBody(single: Single<*>) =
            single.map(ApiFunctions.responseBodyMapper)

        @JvmStatic
        fun completeResponse(single: Single<*>) =
            single.flatMapCompletable(ApiFunctions.completableMapper)
    }
}
