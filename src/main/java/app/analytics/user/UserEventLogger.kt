/*
 * Builds analytics events for login, deposits, withdrawals, account unlock, registration and
 * refer-a-friend actions, and hands them to tracking methods inherited from
 * BaseRegistrationPresenter. Most methods put key/value pairs into a bundle with createBundle and
 * pass it with a fixed event name to trackEvent, and some pass it to logEvent as well. Deposit,
 * click and registration-result methods also build typed Events payloads for trackPayload, and
 * click and registration-result methods send model messages through trackMessage. Error methods
 * other than logRegistrationRequestError report only ApiException throwables.
 * logMoneyTransferResult and the two registration request methods delegate to logDepositSuccess,
 * logDepositFail and logRegistrationRequestResult, which uses the gson field to turn deep-link and
 * referral data into JSON strings.
 */
package app.analytics.user

import analytics.wiring.AnalyticsManager
import analyticsdata.ShareClickData
import android.net.Uri
import androidx.camera.core.c_2
import api.ApiException
import app.network2.BaseRegistrationPresenter
import app.result.ErrorState
import app.result.SuccessState
import app.util.CommonUtils
import com.google.gson.Gson
import com.norrivia.analytics.model.AcquistionParams
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.GeneralClick
import com.norrivia.analytics.model.RegistrationRequestResult
import com.norrivia.analytics.model.RegistrationResult
import com.norrivia.analytics.model.RegistrationType
import com.norrivia.link.DynamicLink
import com.norrivia.multiplatform.data.core.analytics.generated.AcquistionParams as GeneratedAcquisitionParams
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName as GeneratedClickName
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.RegistrationResult as GeneratedRegistrationResult
import com.norrivia.multiplatform.data.core.analytics.generated.RegistrationType as GeneratedRegistrationType
import com.norrivia.user.analytics.model.RegistrationDeepLinkParams
import com.norrivia.user.analytics.model.RegistrationReferralParams
import com.norrivia.user.analytics.model.RegistrationRequestType
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.accountunlock.model.AccountUnlockDialogType
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.data.model.MoneyTransferResultStatus
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import com.norrivia.user.feature.raf.model.RafScreenClickEvent
import org.bouncycastle.crypto.engines.a_2
import app.analytics.ScreenVisitAnalyticsLogger
import user.model.mapping.getErrorMessage

/**
 * Holds gson as a property because logRegistrationRequestResult serializes parameter objects with
 * it; the same instance and the AnalyticsManager are also handed to the base class.
 */
class UserEventLogger(
    val gson: Gson,
    analyticsManager: AnalyticsManager,
    val screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseRegistrationPresenter(
    gson,
    analyticsManager,
), UserFeatureAccountAnalyticsEventLogger, RegistrationErrorLogger {
    /**
     * The same bundle is sent twice under "Login_Successful", first through trackEvent and then
     * through logEvent. CanShowBiometricFeature and BiometricEnrolled are read from the status, so
     * both are null when no status is given.
     */
    fun logLoginSuccess(
        userId: String?,
        isBiometricLogin: Boolean,
        isOnLoginPage: Boolean?,
        canShowBiometricFeature: BiometricStatus?,
    ) {
        val bundle =
            createBundle(
                Pair("UserId", userId),
                Pair("Biometric", isBiometricLogin),
                Pair(
                    "darkly_expId",
                    when (isOnLoginPage) {
                        true -> "BiometricEnabled"
                        false -> "BiometricDisabled"
                        null -> "BiometricUnknown"
                    },
                ),
                Pair("CanShowBiometricFeature", canShowBiometricFeature?.isSupported),
                Pair("BiometricEnrolled", canShowBiometricFeature?.isEnabled),
            )

        trackEvent(
            bundle,
            "Login_Successful",
        )
        logEvent(
            bundle,
            "Login_Successful",
        )
    }


    /**
     * Builds the same biometric fields as logLoginSuccess, with ErrorMessage in place of UserId.
     * It sends only through trackEvent, and only when the throwable is an ApiException; any other
     * throwable sends nothing.
     */
    fun logLoginError(
        throwable: Throwable,
        isBiometricLogin: Boolean,
        isOnLoginPage: Boolean?,
        canShowBiometricFeature: BiometricStatus?,
    ) {
        if (throwable is ApiException) {
            trackEvent(
                createBundle(
                    Pair("ErrorMessage", throwable.getErrorMessage()),
                    Pair("Biometric", isBiometricLogin),
                    Pair(
                        "darkly_expId",
                        when (isOnLoginPage) {
                            true -> "BiometricEnabled"
                            false -> "BiometricDisabled"
                            null -> "BiometricUnknown"
                        },
                    ),
                    Pair("CanShowBiometricFeature", canShowBiometricFeature?.isSupported),
                    Pair("BiometricEnrolled", canShowBiometricFeature?.isEnabled),
                ),
                "Login_Errors",
            )
        }
    }

    fun logDepositSuccess(
        amount: Double?,
        provider: MoneyTransferType,
        currency: String?,
        hasDeposited: Boolean,
        data: Uri?,
        orderLabel: String?,
        userId: String?,
    ) {
        // The order label wins when it has non-blank text; otherwise the order_number query
        // parameter of the uri is used. For example, a label of "  " with a uri carrying
        // order_number=55 gives "55", and a blank label with a null uri gives null.
        val orderId =
            when {
                !orderLabel.isNullOrBlank() -> orderLabel
                data != null -> data.getQueryParameter("order_number")
                else -> null
            }

        // Falls back to the transaction id when no order number is available.
        val orderIdQueryParam =
            if (orderId.isNullOrBlank()) {
                data?.getQueryParameter("TransactionID")
            } else {
                orderId
            }

        // When hasDeposited is true the first-time event name is chosen; otherwise the plain
        // success name is used.
        val eventKey =
            if (hasDeposited) {
                "Deposit_First_Time_Deposit"
            } else {
                "Deposit_Successful"
            }

        // DepositValue is stored here as a string, or null when there is no amount, whereas
        // logDepositFail stores the Double itself.
        val bundle =
            createBundle(
                Pair("UserId", userId),
                Pair("DepositValue", amount?.toString()),
                Pair("PaymentMethod", CommonUtils.toProviderName(provider)),
                Pair("currency", currency),
            )

        // The payload type follows the same flag as eventKey. Fields this method has no data for
        // are sent as empty strings, and null amount, transaction id, method or currency also
        // become "" through orEmpty.
        if (hasDeposited) {
            trackPayload(
                payload =
                    Events.DepositFirstTimeDeposit(
                        depositStatus = "",
                        depositAmount = amount?.toString().orEmpty(),
                        event = "",
                        hashEmail = "",
                        balance = "",
                        transactionId = orderIdQueryParam.orEmpty(),
                        depositMethod = CommonUtils.toProviderName(provider).orEmpty(),
                        transactionProvider = "",
                        currency = currency.orEmpty(),
                    ),
            )
        } else {
            trackPayload(
                payload =
                    Events.DepositSuccessful(
                        depositStatus = "",
                        depositAmount = amount?.toString().orEmpty(),
                        event = "",
                        hashEmail = "",
                        balance = "",
                        transactionId = orderIdQueryParam.orEmpty(),
                        depositMethod = CommonUtils.toProviderName(provider).orEmpty(),
                        transactionProvider = "",
                        currency = currency.orEmpty(),
                    ),
            )
        }

        // The bundle goes only through logEvent under eventKey; in this method trackEvent is not
        // called and the typed payload above takes its place.
        logEvent(
            bundle,
            eventKey,
        )
    }

    /**
     * Sends only through trackEvent and only for an ApiException; the bundle holds just the
     * extracted error message.
     */
    fun logDepositOnlineError(throwable: Throwable) {
        if (throwable is ApiException) {
            val bundle =
                createBundle(
                    Pair("ErrorMessage", throwable.getErrorMessage()),
                )

            trackEvent(
                bundle,
                "Deposit_Online_Errors",
            )
        }
    }

    /**
     * The result dialog's transfer: a deposit is logged as successful or failed (its transaction
     * code as the order); withdrawals are logged where they are requested.
     */
    fun logMoneyTransferResult(data: MoneyTransferResultDialogDataWrapper) {
        val args = data.argsData
        // Withdrawal results return here, before any event is sent.
        if (!args.transferType.isDeposit) return
        if (args.status == MoneyTransferResultStatus.SUCCESS) {
            // hasDeposited is passed as false, so a successful deposit always reports
            // "Deposit_Successful". With no uri, the transaction code is the only order id, and a
            // blank code ends up as an empty transactionId.
            logDepositSuccess(args.amount, args.transferType, args.currency, false, null, args.transactionCode, data.user.accountId)
        } else {
            logDepositFail(args.amount, args.transferType, args.currency)
        }
    }

    /**
     * Sends only through trackEvent, with DepositValue kept as a nullable Double.
     */
    fun logDepositFail(
        depositValue: Double?,
        provider: MoneyTransferType,
        currency: String?,
    ) {
        trackEvent(
            createBundle(
                Pair("DepositValue", depositValue),
                Pair("PaymentMethod", CommonUtils.toProviderName(provider)),
                Pair("currency", currency),
            ),
            "Deposit_Fail",
        )
    }

    /**
     * PaymentMethod is the tracking name of the withdrawal type, or null when no type is given.
     * The request, error and success methods send the same two keys under different event names.
     */
    fun logWithdrawRequest(paymentMethod: WithdrawalType?, currency: String?) {
        trackEvent(
            createBundle(
                Pair("PaymentMethod", paymentMethod?.let { CommonUtils.toTrackingName(it) }),
                Pair("currency", currency),
            ),
            "Withdrawal_WithdrawRequest",
        )
    }

    /**
     * Adds ErrorMessage to the withdrawal keys. Nothing is sent unless the throwable is an
     * ApiException.
     */
    fun logWithdrawRequestError(throwable: Throwable, paymentMethod: WithdrawalType?, currency: String?) {
        if (throwable is ApiException) {
            trackEvent(
                createBundle(
                    Pair("PaymentMethod", paymentMethod?.let { CommonUtils.toTrackingName(it) }),
                    Pair("currency", currency),
                    Pair("ErrorMessage", throwable.getErrorMessage()),
                ),
                "Withdrawal_WithdrawRequest_Errors",
            )
        }
    }

    fun logWithdrawRequestSuccess(paymentMethod: WithdrawalType?, currency: String?) {
        trackEvent(
            createBundle(
                Pair("PaymentMethod", paymentMethod?.let { CommonUtils.toTrackingName(it) }),
                Pair("currency", currency),
            ),
            "Withdrawal_WithdrawRequest_Successful",
        )
    }

    fun logAccountUnlockDialog(status: AccountUnlockDialogType) {
        // Only success, error and token-expired dialogs get a label; any other dialog type sends a
        // null Status.
        val resultValue = when (status) {
            AccountUnlockDialogType.UNLOCK_SUCCESS -> "success"
            AccountUnlockDialogType.UNLOCK_ERROR -> "error"
            AccountUnlockDialogType.UNLOCK_TOKEN_EXPIRED -> "expiration"
            else -> null
        }
        // eventAction "message" sets these events apart from the email-submit events, which share
        // the "login_account_locked" name.
        val bundle = createBundle(
            Pair("eventAction", "message"),
            Pair("Status", resultValue),
        )
        trackEvent(bundle, "login_account_locked")
    }

    fun logAccountLockedEmailSubmit(isSuccess: Boolean) {
        val bundle = createBundle(
            Pair("eventAction", "email_submit"),
            Pair("Status", if (isSuccess) "success" else "error"),
        )
        trackEvent(bundle, "login_account_locked")
    }

    /**
     * Sends a null bundle through trackEvent only, then records a session screen visit for the
     * personal-details screen.
     */
    fun logRegistrationStep1Success() {
        trackEvent(
            null,
            "Registration_Step1_Successful",
        )

        screenVisitAnalyticsLogger.trackSessionScreenVisit("registration_personal_details")
    }

    /**
     * Sends a null bundle under the same name through both trackEvent and logEvent.
     */
    fun logRegistrationStep2() {
        trackEvent(
            null,
            "Registration_Step2",
        )

        logEvent(
            null,
            "Registration_Step2",
        )
    }

    fun logRegistrationStep3(userId: Long?) {
        // The numeric id is turned into a string, and a null id gives a null UserId.
        val bundle = createBundle(
            Pair("UserId", userId?.toString()),
        )

        trackEvent(
            bundle,
            "Registration_Step3",
        )

        logEvent(
            bundle,
            "Registration_Step3",
        )
    }

    /**
     * Implements RegistrationErrorLogger. Only an ApiException is reported, with its extracted
     * message, and only through trackEvent.
     */
    override fun logRegistrationError(throwable: Throwable) {
        if (throwable is ApiException) {
            val bundle = createBundle(
                Pair("ErrorMessage", throwable.getErrorMessage()),
            )

            trackEvent(
                bundle,
                "Registration_Error",
            )
        }
    }

    fun logRegistrationMultiStep(step: Int) {
        // The label comes from a_2.i with the step and "screen", and the same bundle then goes
        // through both trackEvent and logEvent.
        val bundle = createBundle(
            Pair("event_label", a_2.i(step, "screen")),
        )

        trackEvent(
            bundle,
            "Registration_MultiStep",
        )

        logEvent(
            bundle,
            "Registration_MultiStep",
        )
    }

    /** The refer-a-friend dialog's share click, with the sharing user's id. */
    fun logShareClick(data: ShareClickData) {
        // The parameters come from buildParams instead of createBundle, and the event goes only
        // through trackEvent.
        trackEvent(buildParams("user_id" to data.userId), "raf_share_click")
    }

    /**
     * Reports the same click twice: as a Click model through trackMessage under "click" with
     * clickType "general_click", and as a generated Events.Click through trackPayload. The event's
     * value becomes location in the first and clickValue in the second.
     */
    fun logRafCodeVerificationClick(clickEvent: RafScreenClickEvent) {
        trackMessage(
            eventName = "click",
            message = Click(
                clickName = ClickName.LOYALTY_RAF_CODE_VERIFICATION_CLICK,
                clickType = "general_click",
                generalClick = GeneralClick(
                    location = clickEvent.value,
                ),
            ),
        )

        trackPayload(
            payload = Events.Click(
                clickName = GeneratedClickName.LOYALTY_RAF_CODE_VERIFICATION_CLICK,
                click = ClickPayload.GeneralClick(
                    clickValue = clickEvent.value,
                ),
            ),
        )
    }

    /**
     * Works like logRafCodeVerificationClick; only the click name differs.
     */
    fun logRafMainScreenClick(clickEvent: RafScreenClickEvent) {
        trackMessage(
            eventName = "click",
            message = Click(
                clickName = ClickName.LOYALTY_RAF_MAIN_SCREEN_CLICK,
                clickType = "general_click",
                generalClick = GeneralClick(
                    location = clickEvent.value,
                ),
            ),
        )

        trackPayload(
            payload = Events.Click(
                clickName = GeneratedClickName.LOYALTY_RAF_MAIN_SCREEN_CLICK,
                click = ClickPayload.GeneralClick(
                    clickValue = clickEvent.value,
                ),
            ),
        )
    }

    fun logRegistrationRequestResult(
        state: c_2,
        requestType: RegistrationRequestType,
        userId: Long?,
        dynamicLink: DynamicLink?,
    ) {
        // Any state other than SuccessState counts as a failure, here and in the payload below.
        val result = when (state) {
            is SuccessState -> RegistrationResult.REGISTRATION_RESULT_SUCCESS
            else -> RegistrationResult.REGISTRATION_RESULT_FAIL
        }
        // Null when there is no link, no referral data or no deep-link data. Otherwise each
        // deep-link variant maps to its own params class, which is then serialized to a JSON
        // string. Article and Community carry no sender code, while the other variants pass
        // senderCode as their user field.
        val deepLinkParams = dynamicLink?.referralData?.deepLinkData?.let { deepLinkData ->
            val deepLinkParamsValue = when (deepLinkData) {
                is DynamicLink.ReferralData.DeepLinkData.Analysis -> {
                    RegistrationDeepLinkParams.AnalysisDeepLinkParams(
                        analysisId = deepLinkData.analysisId,
                        analysisUserId = deepLinkData.senderCode,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Post -> {
                    RegistrationDeepLinkParams.PostDeepLinkParams(
                        postId = deepLinkData.postId,
                        postUserId = deepLinkData.senderCode,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Article -> {
                    RegistrationDeepLinkParams.ArticleDeepLinkParams(
                        articleId = deepLinkData.articleId,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Community -> {
                    RegistrationDeepLinkParams.CommunityDeepLinkParams(
                        communityId = deepLinkData.communityId,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Profile -> {
                    RegistrationDeepLinkParams.ProfileDeepLinkParams(
                        userId = deepLinkData.senderCode,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Ticket -> {
                    RegistrationDeepLinkParams.TicketDeepLinkParams(
                        ticketId = deepLinkData.ticketId,
                        ticketUserId = deepLinkData.senderCode,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Raf -> {
                    // The Raf variant's sender code is recorded as rafCode.
                    RegistrationDeepLinkParams.RafDeepLinkParams(
                        rafCode = deepLinkData.senderCode,
                    )
                }

                is DynamicLink.ReferralData.DeepLinkData.Video -> {
                    RegistrationDeepLinkParams.VideoDeepLinkParams(
                        videoId = deepLinkData.videoId,
                        videoUserId = deepLinkData.senderCode,
                    )
                }
            }

            // The value of the let block is this JSON string, and it is used as content in the
            // model and as deepLinkParams in the payload.
            gson.toJson(deepLinkParamsValue)
        }
        // Depends only on referralData, not on deep-link data, so a link that has referral data
        // but no deep link still yields referral JSON holding referrerCode.
        val referralParams = dynamicLink?.referralData?.let {
            gson.toJson(
                RegistrationReferralParams(
                    userId = it.referrerCode,
                ),
            )
        }
        // The referral link key goes into term here and into deepLink in the generated payload.
        // The UTM fields and promo code are copied to both unchanged, and each is null when the
        // link is null.
        val acquisitionParams = AcquistionParams(
            source = dynamicLink?.utmParams?.source,
            medium = dynamicLink?.utmParams?.medium,
            campaign = dynamicLink?.utmParams?.campaign,
            term = dynamicLink?.referralData?.referralLinkKey,
            content = deepLinkParams,
            promocode = dynamicLink?.promoCode,
            referral = referralParams,
        )
        // Both request types are mapped here, and again to the generated enum in the payload, so a
        // new RegistrationRequestType needs both mappings.
        val requestTypeForAnalytics = when (requestType) {
            RegistrationRequestType.STANDARD -> RegistrationType.REGISTRATION_TYPE_STANDARD
            RegistrationRequestType.ITS_ME -> RegistrationType.REGISTRATION_TYPE_ITS_ME
        }
        // Only an ErrorState supplies a message. SuccessState gives null, and so does any other
        // state, which is still reported as a failure.
        val errorMessage = if (state is ErrorState) {
            state.errorMessage
        } else {
            null
        }
        // The numeric id is turned into a string, and a null id, as passed on errors, leaves the
        // player code null in both messages.
        val userIdForAnalytics = userId?.toString()

        // The same result is sent twice: first as a RegistrationRequestResult model under
        // "registration_request_result", then as a generated payload with the same values.
        trackMessage(
            eventName = "registration_request_result",
            message = RegistrationRequestResult(
                result = result,
                userId = userIdForAnalytics,
                acquistionParams = acquisitionParams,
                registrationType = requestTypeForAnalytics,
                errorMessage = errorMessage,
            ),
        )

        trackPayload(
            payload = Events.RegistrationRequestResult(
                registrationResult = when (state) {
                    is SuccessState -> GeneratedRegistrationResult.REGISTRATION_RESULT_SUCCESS
                    else -> GeneratedRegistrationResult.REGISTRATION_RESULT_FAIL
                },
                registrationPlayerCode = userId?.toString(),
                acquisitionParams = GeneratedAcquisitionParams(
                    source = dynamicLink?.utmParams?.source,
                    medium = dynamicLink?.utmParams?.medium,
                    campaign = dynamicLink?.utmParams?.campaign,
                    deepLink = dynamicLink?.referralData?.referralLinkKey,
                    deepLinkParams = deepLinkParams,
                    promoCode = dynamicLink?.promoCode,
                    referralParams = referralParams,
                ),
                registrationType = when (requestType) {
                    RegistrationRequestType.STANDARD -> GeneratedRegistrationType.REGISTRATION_TYPE_STANDARD
                    RegistrationRequestType.ITS_ME -> GeneratedRegistrationType.REGISTRATION_TYPE_ITS_ME
                },
                failReason = errorMessage,
            ),
        )
    }

    /**
     * Reports a success by passing the shared SuccessState instance, so errorMessage stays null.
     */
    fun logRegistrationRequestSuccess(
        requestType: RegistrationRequestType,
        userId: Long?,
        dynamicLink: DynamicLink?,
    ) {
        logRegistrationRequestResult(
            state = SuccessState.INSTANCE,
            requestType = requestType,
            userId = userId,
            dynamicLink = dynamicLink,
        )
    }

    /**
     * Unlike the other error methods, this one reports any throwable. The user id is always null,
     * and "Unknown error" is used when no message can be extracted.
     */
    override fun logRegistrationRequestError(
        requestType: RegistrationRequestType,
        throwable: Throwable,
        dynamicLink: DynamicLink?,
    ) {
        logRegistrationRequestResult(
            state = ErrorState(
                throwable.getErrorMessage() ?: "Unknown error",
            ),
            requestType = requestType,
            userId = null,
            dynamicLink = dynamicLink,
        )
    }
}
