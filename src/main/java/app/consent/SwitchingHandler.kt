/*
 * Routes several unrelated RxJava and camera callbacks through one class. Each instance holds a
 * target, an integer kind and a payload, and the callback that fires reads kind to pick a branch
 * that casts target, payload and the incoming value to the types that branch expects. As a
 * Consumer, kinds 4, 5 and 6 log notification toggle clicks, act on withdrawal eligibility and
 * handle registration link taps, and every other kind records a finished registration. As a
 * Function, kind 0 saves a registration response and any other kind rebuilds the cash balance from
 * a server event. As a CompletableObserver it turns completion into a single value for the Single
 * observer in target, and two camera methods forward requests to the CameraCaptureSession in
 * target. A kind that does not match the stored objects only shows up as a ClassCastException when
 * the callback runs.
 */
package app.consent

import app.featureflags3.UserFeatureAccountConfig
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.net.Uri
import camerasession.CaptureSessionParams
import com.norrivia.analytics.model.Click
import com.norrivia.analytics.model.ClickName
import com.norrivia.analytics.model.GeneralClick
import com.norrivia.core.analytics.model.socialclick.SocialSettingsNotificationType
import com.norrivia.core.analytics.model.socialclick.UserFollowIntent
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.menu.settings.social.models.SettingsNotificationsSocialChannelGroups
import com.norrivia.multiplatform.data.core.analytics.generated.ClickPayload
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.multiplatform.data.core.analytics.generated.ClickName as EventClickName
import app.settingsnotifications.SocialNotificationChannelState as NotificationChannelState
import com.norrivia.user.analytics.model.RegistrationRequestType
import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserRegistrationData
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.data.rest.model.RegisterResponseData
import com.norrivia.user.data.sse.model.ApiUserSseEventData
import com.norrivia.user.feature.login.model.LoginArgsData
import com.norrivia.user.feature.money.dialog.bonus.model.IxleToDialogArgsData
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationSpannableClickType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.single.q_2
import java.util.concurrent.Executor
import navigation.navigateTo
import registration3.BaseRegistrationPresenter
import com.norrivia.core.navigation.model.Modality
import androidx.fragment.app.Fragment
import app.mappers.BaseBindingFragment
import registrationview.RegistrationView
import registration.RegistrationFormPresenter
import registrationsession.RegistrationSession
import io.reactivex.rxjava3.core.CompletableObserver as CompletionObserver
import io.reactivex.rxjava3.core.SingleObserver as SingleResultObserver
import io.reactivex.rxjava3.disposables.Disposable as DisposalHandle
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.functions.Function as ValueMapper
import io.reactivex.rxjava3.functions.Supplier
import socialsettings.NotificationSettingsPresenter
import transfer.toMoneyTransferType
import user.RegistrationResult
import app.user.session.UserSession as UserState
import app.di.modules2.WithdrawPresenter
import app.di.modules2.WithdrawView

// One class serving several callbacks; `kind` selects which behaviour an instance performs.
class SwitchingHandler(val target: Any?, val kind: Int, val payload: Any?) :
    ValueMapper<Any, Any>, CompletionObserver, ValueConsumer<Any> {

    /**
     * Reorders its arguments into the primary (target, kind, payload) order.
     */
    constructor(payload: Any?, target: Any?, flag: Boolean, kind: Int) : this(target, kind, payload)

    /**
     * Builds kind 7, which accept handles in its final else branch: the presenter becomes target
     * and the session becomes payload, matching the casts there, while the input state and form
     * state are not stored.
     */
    constructor(
        presenter: RegistrationFormPresenter,
        session: RegistrationSession,
        inputState: RegistrationInputState,
        state: RegistrationState,
    ) : this(presenter, 7, session)

    /**
     * Kind 8 keeps the session and its params for captureBurst2 and setRepeatingRequest2, which
     * read target and payload directly without looking at kind.
     */
    constructor(session: CameraCaptureSession, params: CaptureSessionParams) : this(session, 8, params)

    /** A [kind] that needs no payload, only its [target]. */
    constructor(target: Any?, kind: Int) : this(target, kind, null)

    /**
     * Submits the requests as one burst on the session in target, using the wrapped callback and
     * the handler from the CaptureSessionParams payload, and returns the session's sequence id; a
     * CameraAccessException from Camera2 propagates to the caller.
     */
    @Throws(CameraAccessException::class)
    fun captureBurst2(
        requests: ArrayList<CaptureRequest>,
        executor: Executor,
        callback: androidx.camera.camera2.internal.l_2,
    ): Int {
        val wrappedCallback = androidx.camera.camera2.internal.l_2(executor, callback)
        val params = payload as CaptureSessionParams
        return (target as CameraCaptureSession).captureBurst(requests, wrappedCallback, params.handler)
    }

    /**
     * Consumer entry: kind decides what o must be, namely notification channel states for 4,
     * withdrawal eligibility for 5, account config for 6 and a registration result for any other
     * kind.
     */
    override fun accept(o: Any) {
        val value = payload
        val v = target
        when (kind) {
            4 -> {
                val list = o as List<NotificationChannelState>
                val groups = value as SettingsNotificationsSocialChannelGroups
                // Takes the first channel state whose channel belongs to this group; first throws
                // NoSuchElementException if none matches, so the list must hold a member of each
                // group that can be toggled.
                val notification = list.first { groups.channelTypes.contains(it.channel) }
                val client = v as NotificationSettingsPresenter
                val analytics = client.analyticsManager
                // This when is used as an expression over an enum, so adding a group without a
                // branch here fails to compile; the two when blocks below work the same way.
                val type = when (groups) {
                    SettingsNotificationsSocialChannelGroups.NEW_FOLLOWERS -> SocialSettingsNotificationType.NEW_FOLLOWERS
                    SettingsNotificationsSocialChannelGroups.FOLLOW_REQUESTS -> SocialSettingsNotificationType.FOLLOW_REQUESTS
                    SettingsNotificationsSocialChannelGroups.REPLIES -> SocialSettingsNotificationType.REPLIES
                    SettingsNotificationsSocialChannelGroups.TICKET_COMMENTS_AND_REACTIONS -> SocialSettingsNotificationType.TICKET_COMMENTS_AND_REACTIONS
                    SettingsNotificationsSocialChannelGroups.WINNING_TICKETS -> SocialSettingsNotificationType.WINNING_TICKETS
                    SettingsNotificationsSocialChannelGroups.PRIVATE_CHAT -> SocialSettingsNotificationType.PRIVATE_CHAT
                    SettingsNotificationsSocialChannelGroups.MESSAGE_REQUESTS -> SocialSettingsNotificationType.MESSAGE_REQUESTS
                }
                // The On/Off label comes from the state in the emitted list, that is, from the
                // value as it stands when this consumer runs.
                val enabled = notification.enabled
                if (UserFollowIntent.UNRECOGNIZED != null) {
                    val clickName = when (type) {
                        SocialSettingsNotificationType.NEW_FOLLOWERS -> ClickName.SETTINGS_NOTIFICATION_NEW_FOLLOWERS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.FOLLOW_REQUESTS -> ClickName.SETTINGS_NOTIFICATION_FOLLOW_REQUESTS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.REPLIES -> ClickName.SETTINGS_NOTIFICATION_REPLIES_SINGLE_TOGGLE
                        SocialSettingsNotificationType.TICKET_COMMENTS_AND_REACTIONS -> ClickName.SETTINGS_NOTIFICATION_TICKET_REACTIONS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.WINNING_TICKETS -> ClickName.SETTINGS_NOTIFICATION_WINNING_TICKETS_FROM_FRIENDS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.PRIVATE_CHAT -> ClickName.SETTINGS_NOTIFICATION_PRIVATE_CHAT_SINGLE_TOGGLE
                        SocialSettingsNotificationType.MESSAGE_REQUESTS -> ClickName.SETTINGS_NOTIFICATION_PRIVATE_CHAT_REQUEST_SINGLE_TOGGLE
                    }
                    // The toggle is logged twice, once as a legacy Click and once as a
                    // multiplatform event, and both carry the same On/Off label.
                    analytics.logClick(
                        "click",
                        Click(clickName, "general_click", GeneralClick(if (enabled) "On" else "Off")),
                    )
                    val eventClickName = when (type) {
                        SocialSettingsNotificationType.NEW_FOLLOWERS -> EventClickName.SETTINGS_NOTIFICATION_NEW_FOLLOWERS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.FOLLOW_REQUESTS -> EventClickName.SETTINGS_NOTIFICATION_FOLLOW_REQUESTS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.REPLIES -> EventClickName.SETTINGS_NOTIFICATION_REPLIES_SINGLE_TOGGLE
                        SocialSettingsNotificationType.TICKET_COMMENTS_AND_REACTIONS -> EventClickName.SETTINGS_NOTIFICATION_TICKET_REACTIONS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.WINNING_TICKETS -> EventClickName.SETTINGS_NOTIFICATION_WINNING_TICKETS_FROM_FRIENDS_SINGLE_TOGGLE
                        SocialSettingsNotificationType.PRIVATE_CHAT -> EventClickName.SETTINGS_NOTIFICATION_PRIVATE_CHAT_SINGLE_TOGGLE
                        // Unlike the other rows, message requests use a multiplatform name without
                        // the SETTINGS_NOTIFICATION_ prefix.
                        SocialSettingsNotificationType.MESSAGE_REQUESTS -> EventClickName.MESSAGE_REQUESTS
                    }
                    analytics.logMultiplatformEvent(
                        Events.Click(eventClickName, ClickPayload.GeneralClick(if (enabled) "On" else "Off")),
                    )
                }
                return
            }
            5 -> {
                val response = o as WithdrawalEligibilityData
                val executor = v as WithdrawPresenter
                val data = value as WithdrawalRequestData
                // Eligibility depends on the channel of the requested withdrawal.
                val eligibility: Boolean = when (data.type) {
                    // Example: a BET_SHOP request whose response has cashWithdrawalEligible true
                    // and bankWithdrawalEligible false counts as eligible, while a PIX request
                    // with the same response does not.
                    WithdrawalType.INSTANT -> response.cashWithdrawalEligible
                    WithdrawalType.BET_SHOP -> response.cashWithdrawalEligible
                    WithdrawalType.BANK_TRANSFER -> response.bankWithdrawalEligible
                    WithdrawalType.PIX -> response.bankWithdrawalEligible
                    WithdrawalType.ONLINE -> response.onlineWithdrawalEligible
                    WithdrawalType.FENRETIA -> response.onlineWithdrawalEligible
                }
                val type = data.type
                if (eligibility) {
                    // Expiring bonuses are checked first, so a Fenretia request with expiring
                    // bonuses shows the bonus dialog instead of the Fenretia screen.
                    if (response.hasBonusesToExpire) {
                        // The pending withdrawal is cleared on every path that leaves for a dialog
                        // or screen, but not when submitWithdrawalRequest takes the data.
                        executor.updatePendingWithdrawal(null)
                        val router = executor.view() as WithdrawView
                        // The bonus dialog gets the original request plus the names of the bonuses
                        // about to expire; a null list becomes empty and entries without a name
                        // are dropped.
                        val args = IxleToDialogArgsData(
                            data,
                            response.bonusesToExpire?.mapNotNull { it.bonusName } ?: emptyList(),
                        )
                        router.navigateTo(UserDialogScreenType.MONEY_TRANSFER_BONUS_DIALOG, args)
                    } else if (type == WithdrawalType.FENRETIA) {
                        executor.updatePendingWithdrawal(null)
                        // The Fenretia transfer is tracked with the requested amount before
                        // navigating, and the same amount is passed to the Fenretia screen.
                        executor.trackMoneyTransfer(MoneyTransferType.WITHDRAW_FENRETIA, data.amount)
                        val router2 = executor.view() as WithdrawView
                        router2.navigateTo(UserScreenType.WITHDRAW_FENRETIA, BrileVioArgsData(data.amount))
                    } else {
                        // This is the only path that keeps the pending withdrawal, handing the
                        // request straight to submission.
                        executor.submitWithdrawalRequest(data)
                    }
                } else {
                    executor.updatePendingWithdrawal(null)
                    val router3 = executor.view() as WithdrawView
                    // The eligibility dialog receives all three eligibility flags, not only the
                    // one for this type, together with the request type mapped to a
                    // MoneyTransferType.
                    router3.navigateTo(
                        UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG,
                        MoneyTransferEligibilityDialogArgsData(
                            toMoneyTransferType(type),
                            response.bankWithdrawalEligible,
                            response.cashWithdrawalEligible,
                            response.onlineWithdrawalEligible,
                        ),
                    )
                }
                return
            }
            6 -> {
                val config = o as UserFeatureAccountConfig
                val actions = value as BaseRegistrationPresenter
                // Here target is the click type and payload the presenter. The branch dispatches
                // on the enum's ordinal rather than its constants, so reordering
                // RegistrationSpannableClickType changes which action each tap triggers, and an
                // ordinal above 4 throws NoWhenBranchMatchedException.
                when ((v as RegistrationSpannableClickType).ordinal) {
                    0 -> {
                        actions.analyticsEventLogger.logEvent(null, "Registrations_Step1_ExistingAccount")
                        // When registration was opened from login, the registration screen is
                        // dismissed; otherwise it navigates to login with LoginArgsData(true).
                        if (actions.argsData.isOpenedFromLogin) {
                            val screen = actions.view() as BaseBindingFragment<*, *>
                            screen.dismiss()
                        } else {
                            (actions.view() as RegistrationView).navigateTo(UserScreenType.LOGIN, LoginArgsData(true), Modality.UNSPECIFIED)
                        }
                    }
                    1 -> {
                        val router = actions.view() as RegistrationView
                        // Opens the terms URL from the account config in the in-app browser,
                        // titled with the resolved label text.
                        router.navigateTo(
                            CoreUiScreenType.BROWSER,
                            BrowserFragmentArgsData(
                                config.termsInfoUrl,
                                actions.mapper.resolveText("label_wiki_title_terms"),
                                null,
                            ),
                            Modality.UNSPECIFIED,
                        )
                    }
                    2 -> {
                        val router = actions.view() as RegistrationView
                        // Same as ordinal 1, but with the privacy policy URL and its title.
                        router.navigateTo(
                            CoreUiScreenType.BROWSER,
                            BrowserFragmentArgsData(
                                config.privacyPolicyFaqUrl,
                                actions.mapper.resolveText("label_wiki_title_privacy_policy"),
                                null,
                            ),
                            Modality.UNSPECIFIED,
                        )
                    }
                    3 -> {
                        val router = actions.view() as RegistrationView
                        // The contact dialog is the only destination in this branch that opens
                        // modally.
                        router.navigateTo(UserDialogScreenType.CONTACT_DIALOG, null, Modality.MODAL)
                    }
                    4 -> {
                        // The Fragment cast sits outside runCatching, so a view that is not a
                        // Fragment still throws.
                        val router = actions.view() as Fragment
                        // Failures to open a mail app are ignored.
                        runCatching {
                            val fromParts = Uri.fromParts("mailto", config.contactEmail, null)
                            val intent = Intent("android.intent.action.SENDTO", fromParts)
                            // Wraps the mailto SENDTO intent in a chooser with no title, so the
                            // user picks the mail app.
                            router.startActivity(Intent.createChooser(intent, null))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            else -> {
                val response = o as RegistrationResult
                val m = v as RegistrationFormPresenter
                val actions = value as RegistrationSession
                // The user id is set on the tracker first, then the STANDARD registration is
                // logged with that id and the session's dynamic link.
                m.registrationTracker.setUserId(response.userId)
                m.registrationTracker.logRegistration(RegistrationRequestType.STANDARD, response.userId, actions.dynamicLink)
                // Input is cleared before the view is told that registration has completed.
                m.clearInput()
                val router2 = m.view() as RegistrationView
                router2.onRegistrationCompleted()
                return
            }
        }
    }

    /**
     * Function entry: kind 0 turns a registration response into the repository's save result, and
     * any other kind turns the current user state into a balance update.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> {
                val response = o as RegisterResponseData
                val repository = target as UserRepository
                val registrationData = payload as UserRegistrationData
                // Username and password come from the submitted data and are asserted with !!, so
                // a missing one throws NullPointerException inside the stream; isVerified == true
                // treats a null flag as unverified.
                repository.saveRegistrationResult(
                    RegistrationResult(
                        registrationData.username!!,
                        registrationData.password!!,
                        response.userId,
                        response.token,
                        response.isVerified == true,
                    ),
                )
            }
            else -> {
                val userState = o as UserState
                val result = payload as ApiUserSseEventData
                if (result.balanceData != null) {
                    // A missing balance or account list is read as empty, and without a CASH
                    // account a blank one is created, so the update always yields a cash entry.
                    val accounts = (userState.balance ?: UserBalance()).accounts ?: emptyList()
                    val cashAccount = accounts.find { it.type == BalanceAccountType.CASH } ?: BalanceAccount(
                        null,
                        BalanceAccountType.CASH,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                    // Only the amount from the event is applied to the existing cash account.
                    val updatedCashAccount = BalanceAccount.withAmount(cashAccount, result.balanceData!!.amount)
                    // Replace the previous cash account with the updated one.
                    val mutableCopy = accounts.toMutableList()
                    // removeIf drops every CASH entry, so duplicates collapse into one, and the
                    // updated entry is appended last; for example, [CASH 10, BONUS 5] with a new
                    // amount of 20 becomes [BONUS 5, CASH 20].
                    mutableCopy.removeIf {
                        it.type == BalanceAccountType.CASH
                    }
                    mutableCopy.add(updatedCashAccount)
                    val repository = target as UserRepository
                    // The rebuilt list goes into a new UserBalance, which is passed together with
                    // the repository into the returned value.
                    s0_2(2, com.airbnb.lottie.d_2(repository, 7, UserBalance(mutableCopy)))
                } else {
                    // When the event has no balance data, a fixed value is returned and the user
                    // state is not read.
                    io.reactivex.rxjava3.internal.operators.single.n.a
                }
            }
        }
    }

    /**
     * Same as captureBurst2 but for a repeating request, returning that request's sequence id from
     * the session in target.
     */
    fun setRepeatingRequest2(
        request: CaptureRequest,
        executor: Executor,
        callback: CameraCaptureSession.CaptureCallback,
    ): Int {
        val wrappedCallback = androidx.camera.camera2.internal.l_2(executor, callback)
        val params = payload as CaptureSessionParams
        return (target as CameraCaptureSession).setRepeatingRequest(request, wrappedCallback, params.handler)
    }

    /**
     * Turns Completable completion into one value for the Single observer in target: the Supplier
     * taken from the payload is called when present, and otherwise the value stored in the payload
     * is used.
     */
    override fun onComplete() {
        val continuation = payload as q_2
        val function = continuation.d as Supplier<*>?
        val observer = target as SingleResultObserver<Any>
        val value: Any?
        if (function != null) {
            try {
                value = function.get()
            } catch (err: Throwable) {
                // throwIfFatal rethrows fatal errors such as VirtualMachineError; any other
                // failure goes to the observer's onError and ends the call.
                Exceptions.throwIfFatal(err)
                observer.onError(err)
                return
            }
        } else {
            value = continuation.b
        }
        // RxJava does not allow null success values, so a null from either source becomes a
        // NullPointerException error.
        if (value == null) {
            observer.onError(NullPointerException("The value supplied is null"))
        } else {
            observer.onSuccess(value)
        }
    }

    /**
     * Upstream errors pass straight through to the Single observer.
     */
    override fun onError(throwable: Throwable) {
        (target as SingleResultObserver<*>).onError(throwable)
    }

    /**
     * Handing the upstream Disposable to the Single observer means that disposing the observer
     * cancels the Completable.
     */
    override fun onSubscribe(disposable: DisposalHandle) {
        (target as SingleResultObserver<*>).onSubscribe(disposable)
    }
}
