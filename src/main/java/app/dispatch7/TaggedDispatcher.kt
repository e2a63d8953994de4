package app.dispatch7

import accessibility.ResultConsumer
import account.HostBinding
import app.featureflags3.UserFeatureAccountConfig
import logout.dialog.LogoutDialogUiState
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import brivomex.BonusStateHolder
import brivomex.BonusStatusSource
import callbacks.TaggedCallback
import camera.CameraSession
import camera.CharacteristicsAccessor
import camera.HandlerWrapper
import androidx.core.util.Preconditions
import com.appsflyer.AppsFlyerConversionListener
import com.google.android.material.appbar.AppBarLayout as a_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.norrivia.common.flag.RemoteFlagMapperInputModel
import com.norrivia.core.model.CountryType
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.user.data.rest.model.AvailableBonusesResponse
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import app.consent.SwitchingHandler
import app.consent.UserRepository
import app.mappers.BaseBindingFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorLayoutParams
import app.deeplink.DeepLinkHandler
import deeplink.PaymentFailure
import rx.disposables.Disposable
import dynamicrange.DynamicRangeDefaults
import dynamicrange.DynamicRangeProfilesWrapper
import app.featureflags2.FeatureFlagConfig
import app.installation.InstallationIdSyncer
import http.HttpClient
import identityphoto.IdentityPhotoProcessor
import photo.upload.PhotoUploadState
import imaging.BitmapTools as ImageKit
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import account.lastlogin.LastLoginInfoDialogUiState
import lastlogin.LastLoginInfoProvider
import app.login.dialog.LastLoginInfoDialogMapperInputModel
import logging.Logger
import menu.MenuCallback
import menu.MenuPresenterHolder
import app.network2.ClientCustomizer as BaseNavigationProvider
import eventstream.SseClient
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.registration.ui.RegistrationFragment
import app.registration.flow.RegistrationViewModel
import registration2.RegistrationUiState
import common.result.LaunchEmpty
import common.result.BingoProvider
import common.result.Failure
import common.result.Outcome
import app.navigation4.ActionIntent
import app.user.session.VerificationDocument
import app.user.session.UserSession
import app.settingsnotifications.SettingsNotificationsSocialInputData
import app.menu3.NotificationSettingsSocialPresenter
import spans.CustomTypefaceSpan
import settings.notifications4.SettingsNotificationsSportFragmentUiState
import settings.notifications4.SettingsNotificationsSportInputData
import notifications.sports.settings.SettingsNotificationsSportFragment
import notifications.sports.settings.SettingsNotificationsSportPresenter
import lifecycle.TabLifecycleObserver
import app.effect.RxInteractorViewModel
import java.util.Objects
import java.util.concurrent.CountDownLatch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

// One class serving many callbacks: [kind] selects the behaviour, [target] holds its receiver.
class TaggedDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function<Any, Any>,
    OnApplyWindowInsetsListener,
    Consumer<Any>,
    AppsFlyerConversionListener,
    ResultConsumer,
    MenuCallback {

    /**
     * Pairs kind 28 with a new CountDownLatch whose count starts at one, so a single countDown
     * releases anything waiting on it.
     */
    constructor() : this(28, CountDownLatch(1))

    /**
     * Builds a kind 24 dispatcher around a camera capture session. The target object depends on
     * the API level the app runs on, so the same call site works on old and new devices.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        24,
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above the handler is not passed on; null goes to CameraSession in its
            // place.
            CameraSession(session, null)
        } else {
            // Below API 28 the handler is wrapped in HandlerWrapper and travels with the session
            // inside SwitchingHandler.
            SwitchingHandler(session, HandlerWrapper(handler))
        }
    )

    /**
     * Any kind without its own branch reaches the last one and must carry a screen state and the
     * binding fragment that shows it, otherwise the cast throws.
     */
    override fun accept(value: Any) {
        // Each branch casts value and target to the types its kind expects. A wrong pairing throws
        // ClassCastException at the first cast, before anything is emitted or stored.
        when (kind) {
            // Kind 3 takes an error from upstream and feeds it into the bonus state subject as a
            // value.
            3 -> {
                // The error reaches subscribers as a Failure value inside a BingoProvider, so the
                // subject keeps emitting.
                val throwable = value as Throwable
                val subject = (target as BonusStateHolder).stateSubject
                val failure = Failure(throwable)
                subject.onNext(BingoProvider(failure))
            }

            // Kind 4 forwards only the bonuses list of each response to the status subject.
            4 -> {
                val response = value as AvailableBonusesResponse
                val subject = (target as BonusStatusSource).subject
                // Missing bonuses are sent as an empty list, so subscribers never receive null.
                subject.onNext(response.bonuses ?: emptyList<Any>())
            }

            // Kind 7 wraps the error in PaymentFailure, logs it, then ends the result subject with
            // onError. Under RxJava rules that subject emits nothing after this, so the order of
            // logging then terminating matters only for the log.
            7 -> {
                val exception = PaymentFailure(value as Throwable)
                Logger.tree.error(exception)
                (target as AppsFlyerShareViewModel).resultSubject.onError(exception)
            }

            // Kind 10 replaces the presenter's viewState with each new input, so the latest
            // emission wins.
            10 -> {
                val settingsInputData = value as SettingsNotificationsSocialInputData
                (target as NotificationSettingsSocialPresenter).viewState = settingsInputData
            }

            // Kind 11 uses the Long only as a type check; its value is ignored and handleStart
            // runs once per emission.
            11 -> {
                value as Long
                (target as TabLifecycleObserver).handleStart()
            }

            // Kinds 15 and 17 hand each emitted UI state straight to the fragment's restoreState.
            15 -> {
                val state = value as RegistrationUiState
                (target as RegistrationFragment).restoreState(state)
            }

            17 -> {
                val state = value as SettingsNotificationsSportFragmentUiState
                (target as SettingsNotificationsSportFragment).restoreState(state)
            }

            // Kind 18 overwrites the presenter's currentState with each new input.
            18 -> {
                val inputData = value as SettingsNotificationsSportInputData
                (target as SettingsNotificationsSportPresenter).currentState = inputData
            }

            // Kind 21 reads the current step from the view model's relay state and passes it with
            // the error to the static handler. The relay's state must be a RegistrationState at
            // that moment, otherwise the cast throws.
            21 -> {
                val throwable = value as Throwable
                val viewModel = target as RegistrationViewModel
                RegistrationViewModel.handleSubmitError(
                    viewModel,
                    (viewModel.stateRelay.state as RegistrationState).stepType,
                    throwable,
                )
            }

            // Kind 22 only checks that the value is a Disposable; for each one received it applies
            // ActionIntent(null, true) to the view model.
            22 -> {
                value as Disposable
                val state = ActionIntent(null, true)
                (target as RxInteractorViewModel<*>).applyState(state)
            }

            else -> {
                (target as BaseBindingFragment<*, Any?>).restoreState(value)
            }
        }
    }

    /**
     * Maps one value to another by kind. Unlisted kinds reach the last branch, which builds the
     * logout dialog state and needs a HostBinding target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        // Kind 0 takes a Pair of verification state and account config and returns a
        // PhotoUploadState whose texts all come from the processor's localization handler.
        0 -> {
            val (first, second) = value as Pair<*, *>
            val processor = target as IdentityPhotoProcessor
            val verificationState = first as IdentityVerificationState
            val accountConfig = second as UserFeatureAccountConfig
            val localizationHandler = processor.localizationHandler
            val toolbarTitle =
                localizationHandler.formatSpannable("label_id_verification_title_toolbar")
            // With daysToKyc = 5 the completion text is formatted with one argument, 5; with null
            // it is formatted with no arguments at all.
            val daysToKyc = accountConfig.daysToKyc
            val messageArgs: Array<out Any> =
                if (daysToKyc != null) arrayOf<Any>(daysToKyc) else emptyArray<Any>()
            // Copied into a builder so the second completion sentence can be appended to it when
            // the state is built.
            val message = SpannableStringBuilder(
                localizationHandler.formatSpannable(
                    "label_id_verification_dynamic_second_step_completion_1",
                    *messageArgs,
                )
            )
            com.bumptech.glide.c_2.q(message)
            // The has-image flag is imagePath != null, and the path itself is passed next to it,
            // so a null path always pairs with false.
            PhotoUploadState(
                toolbarTitle,
                message.append(
                    localizationHandler.getSpannable("label_id_verification_second_step_completion_2")
                ),
                localizationHandler.getSpannable("label_id_verification_take_photo"),
                localizationHandler.getSpannable("label_take_photo"),
                localizationHandler.getSpannable("label_id_verification_upload"),
                verificationState.imagePath != null,
                verificationState.imagePath,
                verificationState.isUploading,
                localizationHandler.getSpannable(
                    "id_verification_action_sheet_take_photo_button"
                ),
                localizationHandler.getSpannable(
                    "id_verification_action_sheet_open_photo_galery"
                ),
                localizationHandler.getSpannable(
                    "label_id_verification_camera_permission_denied_description"
                ),
                localizationHandler.getSpannable(
                    "label_id_verification_photo_galery_permission_denied_description"
                ),
                localizationHandler.getSpannable(
                    "label_settings"
                ),
            )
        }

        // Kind 1 returns whatever the repository's upload call returns for the document. The
        // presenter's userRepository must be a UserRepository.
        1 -> {
            val document = value as VerificationDocument
            ((target as IdentityVerificationPresenter).userRepository as UserRepository)
                .uploadVerificationDocument(document)
        }

        // Kind 5 lets the navigation provider adjust the client first, then wraps the adjusted
        // client in an SseClient.
        5 -> {
            val client = value as HttpClient
            SseClient(
                (target as BaseNavigationProvider).applyClient(client)
            )
        }

        // Kind 9 returns that configurator result for each session.
        9 -> {
            val user = value as UserSession
            val syncer = target as InstallationIdSyncer
            // The syncer's configurator builds the flag config from the session, the country and
            // the installation id.
            syncer.featureFlagDataConfigurator.createUserData(user, syncer.countryConfig, syncer.config)
        }

        // Kind 16 takes a Pair of session and current locale id and builds the last-login dialog.
        // Missing details or a missing last session leave username, time, country and location
        // null.
        16 -> {
            val (userSession, currentLocaleId) = value as Pair<UserSession, String>
            val lastSession = userSession.details?.lastSession
            val mapper = target as LastLoginInfoProvider
            val username = userSession.details?.username
            val loginTime = lastSession?.loginTime
            val countryCode = lastSession?.countryCode
            val location = lastSession?.location
            // The input model is built, but the values below are read directly.
            LastLoginInfoDialogMapperInputModel(
                username,
                countryCode,
                loginTime,
                location,
                currentLocaleId,
            )
            // A null username is formatted as an empty string, so the title is still built.
            val title = mapper.format("label_session_popup_welcome_title", username ?: "")
            // Holds the last-login label and a line break. It is passed below together with the
            // time-ago text and two span objects.
            val lastLoginText = SpannableStringBuilder(
                mapper.localize("label_session_popup_last_login_title")
            ).append("\n")
            // Days are checked before hours and hours before minutes, each counted in whole units.
            // At 26 hours ago days is 1, giving the one-day label; at 90 minutes days is 0 and
            // hours is 1, giving the one-hour label. At 40 seconds minutes is 0, which falls to
            // the last label. A login time in the future gives negative minutes, clamped to 0
            // there.
            val timeAgo = if (loginTime != null) {
                val now = DateTime()
                val hours = Hours.hoursBetween(loginTime, now).hours
                val days = Days.daysBetween(loginTime, now).days
                val minutes = Minutes.minutesBetween(loginTime, now).minutes
                when {
                    days == 1 -> mapper.format("label_one_day_ago", days)
                    days > 1 -> mapper.format("label_days_ago", days)
                    hours == 1 -> mapper.format("label_one_hour_ago", hours)
                    hours > 1 -> mapper.format("label_hours_ago", hours)
                    minutes == 1 -> mapper.format("label_one_minute_ago", minutes)
                    else -> mapper.format("label_minutes_ago", Math.max(0, minutes))
                }.toString()
            } else {
                // Without a login time there is no relative text; it becomes an empty string where
                // it is used.
                null
            }
            val resourceProvider = mapper.resourceProvider
            com.bumptech.glide.c_2.p(
                lastLoginText,
                timeAgo ?: "",
                ForegroundColorSpan(resourceProvider.getColor(2130970941)),
                CustomTypefaceSpan(
                    resourceProvider.getTypeface(2130970467),
                    resourceProvider.getDimensionPixelSize2(2131166180),
                ),
            )
            // Day, month and four-digit year, then the time on a 24-hour clock with seconds. The
            // text is empty when there is no login time.
            val formattedTime = loginTime?.toString("dd.MM.yyyy, HH:mm:ss") ?: ""
            // A country code missing from the map, or a null code, looks up null, and the flag
            // mapper then receives a null code.
            val flagCode = (mapper.countryFlags.value as Map<String?, String?>)[countryCode]
            val flagState = mapper.flagMapper.map(
                RemoteFlagMapperInputModel(flagCode, currentLocaleId)
            )
            // An absent location is shown as an empty string rather than null.
            LastLoginInfoDialogUiState.Dialog(
                title,
                lastLoginText,
                formattedTime,
                flagState,
                location ?: "",
                mapper.localize("label_popup_close"),
            )
        }

        // Kind 20 returns true only when the Outcome's value is exactly true; null or any other
        // value gives false. The result is a Pair of the target session and that flag.
        20 -> {
            val accepted = (value as Outcome).value == true
            (target as UserSession) to accepted
        }

        // Kind 23 returns the result of ImageKit.process, called with the bitmap and the
        // presenter's maxImageSize.
        23 -> {
            val bitmap = value as Bitmap
            val host = target as IdentityVerificationPresenter
            ImageKit.process(bitmap, host.maxImageSize)
        }

        else -> {
            // The session is only type-checked; none of the logout dialog texts depend on it.
            value as UserSession
            val localizationHandler = (target as HostBinding).logoutDialogMapper.localizationHandler

            LogoutDialogUiState(
                localizationHandler.formatSpannable("label_account_log_out_dialog_title"),
                localizationHandler.getSpannable("label_account_log_out_dialog_description"),
                localizationHandler.getSpannable("label_popup_yes"),
                localizationHandler.getSpannable("label_popup_no"),
            )
        }
    }

    /**
     * When behavior.w(v) is false nothing is moved and false is returned. Otherwise the view is
     * shifted by its full width and hidden.
     */
    override fun slideOutView(v: View?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (!behavior.w(v)) {
            return false
        }
        // Asserts that v is non-null after the check passes. A null v that gets this far throws.
        val view = v!!
        val layoutDirection = view.layoutDirection

        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. The offset is negative for RTL with d
        // == 0 or for LTR with d == 1, and positive otherwise. For example, an LTR view 300 px
        // wide with d == 1 moves by -300.
        val translationConstraint =
            (layoutDirection == 1 && behavior.d == 0 || layoutDirection != 1 && behavior.d == 1)
        val translationLimit = if (translationConstraint) -view.width else view.width
        view.offsetLeftAndRight(translationLimit)
        // After the full-width shift the alpha of 0 also makes the view invisible in place.
        view.alpha = 0f
        return true
    }

    /**
     * Kind 12 forwards the close to the ActionMenuView's v when it is set. All other kinds treat
     * the target as a Toolbar.
     */
    override fun onMenuClosed(menu: MenuPresenterHolder?) {
        when (kind) {
            12 -> (target as ActionMenuView).v?.onMenuClosed(menu)
            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.t
                // Menu providers are told about the close only when there is no presenter or its
                // overflow menu is not showing. Each provider gets the same menu.
                if (presenter == null || !presenter.isOverflowMenuShowing) {
                    for (provider in toolbar.Q.menuProviders) {
                        (provider as androidx.fragment.app.U_2).a.t(menu)
                    }
                }
                // The toolbar's z1 gets the close whether or not the providers were called.
                toolbar.z1?.onMenuClosed(menu)
            }
        }
    }

    /**
     * Kind 12 goes through the ActionMenuView's listener to its Toolbar. The menu providers see
     * the item first, and t1 is asked only when none of them handled it, because of the
     * short-circuit in ||. With no listener the result is false.
     */
    override fun onMenuItemClick(menu: MenuPresenterHolder?, item: MenuItem?): Boolean = when (kind) {
        12 -> {
            val listener = (target as ActionMenuView).A
            if (listener != null) {
                val toolbar = (listener as TaggedCallback).target as Toolbar
                toolbar.Q.onMenuItemSelected(item) || toolbar.t1?.onMenuItemClick(item) == true
            } else {
                false
            }
        }

        else -> {
            // Other kinds delegate to the toolbar's z1 and return false when it is null.
            val toolbarListener = (target as Toolbar).z1
            toolbarListener != null && toolbarListener.onMenuItemClick(menu, item)
        }
    }

    /**
     * Both branches return the incoming insets unchanged. They only record them on the target
     * layout and trigger a new layout pass when the insets differ.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat = when (kind) {
        2 -> {
            val appBarLayout = target as a_2
            // A bar that does not fit system windows stores null, so insets changes are ignored
            // for it after the first one.
            val windowInsetCompat =
                if (appBarLayout.fitsSystemWindows) insets else null as WindowInsetsCompat?
            if (Objects.equals(appBarLayout.g, windowInsetCompat).not()) {
                appBarLayout.g = windowInsetCompat
                // willNotDraw stays true unless u is non-null and topInset is positive.
                val inSetTop =
                    !(appBarLayout.u != null && appBarLayout.topInset > 0)
                appBarLayout.setWillNotDraw(inSetTop)
                appBarLayout.requestLayout()
            }
            insets
        }

        else -> {
            val coordinatorLayout = target as CoordinatorLayout
            // Same change check for the coordinator: storing, redraw flags and relayout happen
            // only for new insets.
            if (Objects.equals(coordinatorLayout.n, insets).not()) {
                coordinatorLayout.n = insets
                // o records whether the top system inset is positive. The layout draws when there
                // is such an inset or it has a background.
                val hasTopInset = insets!!.systemWindowInsetTop > 0
                coordinatorLayout.o = hasTopInset
                coordinatorLayout.setWillNotDraw(
                    !hasTopInset && coordinatorLayout.background == null
                )

                val insetCompat = insets.impl
                if (insetCompat.isConsumed.not()) {
                    // Stops at the first fitting child; the scan has no other effect.
                    for (index in 0 until coordinatorLayout.childCount) {
                        val childAt =
                            coordinatorLayout.getChildAt(index)
                        if ((childAt.fitsSystemWindows && (childAt.layoutParams as CoordinatorLayoutParams).behavior != null) && insetCompat.isConsumed) {
                            break
                        }
                    }
                }
                // Requested after the new insets are stored, so the next layout pass reads them.
                coordinatorLayout.requestLayout()
            }
            insets
        }
    }

    /**
     * Null attribution data emits nothing. Otherwise the data is parsed into a deep link and
     * delivered through the attribution emitter.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        val handler = target as DeepLinkHandler
        if (attributionData != null) {
            val deepLink =
                handler.appsFlyerLinkParseManager.toDynamicLink(attributionData)
            handler.attributionEmitter.onSuccess(androidx.camera.core.c_2.F(deepLink))
        }
    }

    override fun onAttributionFailure(p0: String?) {
    }

    /**
     * The failure reaches subscribers as a success carrying an Outcome of Failure, not as an Rx
     * error. A null message still produces a Throwable.
     */
    override fun onConversionDataFail(error: String?) {
        val handler = target as DeepLinkHandler
        val failure = Failure(Throwable(error))
        handler.conversionEmitter.onSuccess(Outcome(failure))
    }

    /**
     * Null conversion data emits an Outcome of LaunchEmpty, so subscribers get a value in both
     * cases.
     */
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        val handler = target as DeepLinkHandler
        val emitter = handler.conversionEmitter
        if (data == null) {
            emitter.onSuccess(Outcome(LaunchEmpty()))
        } else {
            emitter.onSuccess(
                androidx.camera.core.c_2.F(
                    handler.appsFlyerLinkParseManager.toDynamicLink(data)
                )
            )
        }
    }

    companion object {
        /**
         * Returns a kind 27 dispatcher wrapping the device's dynamic range profiles on API 33 and
         * above. Older devices, or a device with no such characteristic, get
         * DynamicRangeDefaults.DEFAULT.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsAccessor)
                : TaggedDispatcher {
            var dynamicRangesCompat: TaggedDispatcher? = null
            if (Build.VERSION.SDK_INT >= 33) {
                val dynamicRangeProfiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    val isSupported = Build.VERSION.SDK_INT >= 33
                    // checkArgument throws IllegalArgumentException with this message when the
                    // flag is false.
                    Preconditions.checkArgument(
                        isSupported,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."
                    )
                    dynamicRangesCompat = TaggedDispatcher(
                        27,
                        DynamicRangeProfilesWrapper(dynamicRangeProfiles)
                    )
                }
            }
            // Reached on API levels below 33 or when the characteristic is null.
            if (dynamicRangesCompat == null) dynamicRangesCompat =
                DynamicRangeDefaults.DEFAULT
            return dynamicRangesCompat
        }
    }
}
