/*
 * Holds one untyped delegate object plus an integer kind, and each method casts the delegate to
 * the type it expects and forwards work to it. Some constructors take the kind from the caller,
 * while others set the kind themselves for a thread pool, a component source or a copied map.
 * accept and apply switch on kind to handle push tokens, account activation, screen updates,
 * analytics consent, web URLs, menu state, biometric state or date parsing. The grid, pointer and
 * parcel methods ignore kind and rely only on the delegate's type, so a mismatched pair fails with
 * a ClassCastException.
 */
package app.dispatch4

import accountstate.AccountState
import app.activation.ActivationResultConsumer
import app.activation.UserActivationPresenter
import activationdata.ActivationInteractor
import analytics.wiring.AnalyticsManager
import analytics3.AnalyticsConfig2
import analytics3.AnalyticsData
import analytics3.AnalyticsUser
import analytics5.LogEventCoroutine
import analytics5.SetUserDataCoroutine
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.launch
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Spannable
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.w_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.pointer.f_2
import androidx.compose.ui.layout.q_2
import androidx.fragment.app.Fragment
import app.dispatch2.Animations as AnimationSpecProvider
import androidx.compose.animation.core.FloatAnimationSpec as FloatSpec
import androidx.core.util.Preconditions
import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.launchdarkly.sdk.android.J_2
import com.norrivia.activity.splash.SplashPresenter
import com.norrivia.common.view.input.NorriviaDateInputView
import com.norrivia.link.DynamicLink
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.rest.model.NotificationPostBody
import com.norrivia.user.data.biometric.BiometricState
import com.norrivia.user.data.biometric.BiometricStateProvider
import com.norrivia.user.feature.activation.UserActivationActivity
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.vendor.notifications.FirebasePushService
import components.ComponentSource
import contentstate.ContentState
import contentview.ContentView
import collection.ObjectVector
import handlers.ErrorConsumer
import holders.ModelHolder
import kotlinx.coroutines.rx3.d_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState as GridState
import common.result.BingoProvider
import logging.Log2
import app.snackbar2.LogErrorAction
import gamblingmenu.ExclusionStatusRepository as ResponsibleGamblingMenuMapper
import rgmenumodel.PelteTroMenuItemState as ResponsibleGamblingMenuItem
import peltetro.models.PelteTroUiState as ResponsibleGamblingMenuUiState
import models.ItemModel
import app.user.dialogs.DepositEligibilityPresenter as MoneyTransferPresenter
import app.money.transfer.MoneyTransferView
import notificationapi.RemoveTokenFunction
import notificationsync.CompletionAction
import notifications6.NotificationTokenSyncController
import org.joda.time.DateTime
import pointerevent.InternalPointerEvent
import pointermap.PointerChangeMap
import app.integration.NotificationPushHandler
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import rxfunctions.InteractorFunction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import screens.FragmentReference
import screens.ScreenFragment
import app.appbar.SwitchFunction0 as SpannableBlock
import java.util.concurrent.ThreadFactory as PoolThreadFactory
import app.di.Tuple4
import app.featureflags3.UserFeatureAccountConfig
import app.consent.UserRepository
import webview.WebUrlMapper
import webviewmodel.WebUrl
import webviewmodel.WebUrlInput
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds one object in [delegate] and acts on it according to [kind].
 */
open class MultiTypeHolder : AnimationSpecProvider, Consumer<Any>, Function<Any, Any>, FragmentReference,
    androidx.camera.core.impl.k_2, ReadWriteProperty<Fragment, Int>, ObjectConstructor<Any>, AnimateScrollScope {

    /**
     * Selects the branch of accept, apply and toString, and the default delegate in the
     * single-argument constructor; it is fixed once construction ends.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so callers may replace it, but its runtime type must stay the one that
     * the methods used for this kind cast to.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores both values as given, with no check that the delegate suits the kind.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets an empty insertion-ordered map, 12 a d_2 built on a fresh Object, and 13 a
        // vector with room for 16 children; every other kind, 0 included, gets an AtomicBoolean
        // set to false.
        delegate = when (kind) {
            6 -> LinkedHashMap<Any?, Any?>()
            12 -> androidx.camera.core.impl.d_2(Any())
            13 -> ObjectVector(arrayOfNulls<f_2>(16))
            else -> AtomicBoolean(false)
        }
    }

    /**
     * Writes the unit type as 0, 1 or 2, followed by the value when the type is not 0.
     */
    fun writeTextUnit(value: Long) {
        // The raw type is read twice from the same value: once to pick the code byte and once to
        // decide whether a float follows, so a type matching 0L writes a single byte.
        val rawType = TextUnitBits.rawType(value)
        var typeCode = 0
        if (!TextUnitTypeBits.matches(rawType, 0L)) {
            if (TextUnitTypeBits.matches(rawType, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitTypeBits.matches(rawType, 8589934592L)) {
                typeCode = 2
            }
        }
        // Both writes go to the Parcel in delegate, byte first and then the float, so a reader
        // must consume them in that order.
        writeByteValue(typeCode.toByte())
        if (!TextUnitTypeBits.matches(TextUnitBits.rawType(value), 0L)) {
            writeFloatValue(TextUnitBits.value(value))
        }
    }

    /**
     * No core threads and no upper bound: a SynchronousQueue stores no tasks, so each submission
     * either reuses an idle thread or starts a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: PoolThreadFactory) {
        kind = 0
        delegate = ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(), threadFactory
        )
    }

    /**
     * Only kind 10 appends the delegate, cast to ScreenFragment, and a null delegate prints as
     * fragment=null.
     */
    override fun toString(): String = when (kind) {
        10 -> "${super.toString()}{fragment=${delegate as ScreenFragment?}}"
        else -> super.toString()
    }

    companion object {
        const val NONE = 0
    }

    /**
     * Walks the child vector in place, rereading its size on each pass; a child whose d.m_2 is
     * false is removed and then gets D(), and any other child gets B().
     */
    fun cancelHierarchy() {
        var i = 0
        while (true) {
            val hierarchy = delegate as ObjectVector<*>
            if (i >= hierarchy.size) {
                return
            }
            val child = hierarchy.content[i] as f_2
            if (!child.d.m_2) {
                // Removal shifts later children down one slot, so i is left unchanged and the next
                // child is read from the same index.
                hierarchy.removeAt(i)
                child.D()
                continue
            }
            i++
            child.B()
        }
    }

    /**
     * Returns the same O_2.c value whatever the kind.
     */
    override fun getConfig(): w_2 = O_2.c

    /**
     * Kinds without their own branch fall into the analytics branch, which expects a Tuple4.
     */
    override fun accept(value: Any) {
        when (kind) {
            // The new token is wrapped as Firebase token data and emitted to the token subject
            // before it is saved to preferences.
            5 -> {
                val token = value as String
                val manager = (delegate as FirebasePushService).presenter as NotificationPushHandler
                val data = NotificationTokenData(NotificationServicesType.FIREBASE_SERVICES, token)
                val repository = manager.notificationPushTokenManager
                repository.tokenSubject.onNext(data)
                repository.preferenceManager.setNotificationTokenData(data)
            }
            8 -> {
                val data = value as NotificationTokenData
                val controller = delegate as NotificationTokenSyncController
                val memoryToken = controller.currentToken
                // A removal request is sent only when a previous token exists and differs; the
                // first token, seen while currentToken is null, or a repeat of an equal token
                // sends nothing.
                if (memoryToken != null && memoryToken != data) {
                    val oldToken = controller.currentToken!!
                    // The body carries the old token with an empty list of service codes.
                    val body = NotificationPostBody(
                        token = oldToken.token,
                        servicesCodes = emptyList(),
                        tokenTypeCode = oldToken.tokenType.typeCode
                    )
                    val api = controller.api
                    val subscribe = api.restApi()
                        .flatMapCompletable(RemoveTokenFunction(null, api, body))
                        .subscribe(
                            CompletionAction(1),
                            LogErrorAction(Log2.tree, 29)
                        )
                    // Added to the controller's disposables so the request is disposed together
                    // with the controller's other subscriptions.
                    controller.disposables.add(subscribe)
                }
                // Stored in every case, and only after the request is built, so the body above
                // still holds the previous token.
                controller.currentToken = data
            }
            9 -> {
                val state = value as AccountState
                val presenter = delegate as UserActivationPresenter
                // subscribeOn moves the user lookup and activation call onto the io scheduler,
                // while observeOn delivers results and errors to the two consumers on the main
                // thread.
                if (state.requiresActivation()) {
                    val secureKey = presenter.secureKey
                    presenter.analyticsManager.trackEvent(null, "Registration_AccountActivationStart")
                    val interactor = presenter.interactor as ActivationInteractor
                    val userObservable = d_2.b((interactor.userRepository as UserRepository).userFlow)
                    val subscribe = io.reactivex.rxjava3.internal.operators.observable.z_2(userObservable)
                        .flatMap(InteractorFunction(interactor, 26, secureKey))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(presenter.schedulers().ioScheduler)
                        .subscribe(ActivationResultConsumer(presenter, 0), ErrorConsumer(16, presenter))
                    presenter.disposables.add(subscribe)
                } else {
                    (presenter.view() as UserActivationActivity).onAccountActive()
                }
            }
            // Replaces the latest model that the holder keeps.
            11 -> {
                (delegate as ModelHolder).latest = value as ItemModel
            }
            // Opens the eligibility dialog with the received value as its argument.
            18 -> {
                (delegate as MoneyTransferPresenter).navigate(
                    UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG to
                    value as MoneyTransferEligibilityDialogArgsData
                )
            }
            // When getOrNull yields null, any pending link stored earlier is left in place.
            22 -> {
                val pendingLink = value as BingoProvider<*>
                val link = pendingLink.getOrNull() as DynamicLink?
                if (link != null) {
                    (delegate as SplashPresenter).pendingDynamicLink = link
                }
            }
            // Passes each emitted state straight to the view.
            25 -> {
                (delegate as ContentView).render(value as ContentState)
            }
            else -> {
                // The four parts, in order, are the config, the data, the user and the consent
                // flag.
                val (first, second, third, fourth) = value as Tuple4<*, *, *, *>
                val config = first as AnalyticsConfig2
                val data = second as AnalyticsData
                val user = third as AnalyticsUser
                val consent = fourth as Boolean?
                val manager = delegate as AnalyticsManager
                // The data is stored before the user-data coroutine launches on the tracker's own
                // scope.
                manager.analyticsConfig = data
                val tracker = manager.analyticsSdkClient
                val scope = tracker.scope
                scope.launch { SetUserDataCoroutine(tracker, config, data, user).run() }
                val userId = user.userId
                // The session event is sent only for a user that differs from the stored one and
                // has an id, and userData is updated afterwards, so repeating the same user logs
                // nothing.
                if (tracker.userData != user && userId != null) {
                    val sessionUser = Events.SessionUser(userId)
                    scope.launch { LogEventCoroutine(tracker, sessionUser).run() }
                }
                tracker.userData = user
                // For example, consent false with statisticsForced true still enables statistics;
                // a null consent fails at the non-null assertion.
                val statisticsEnabled = consent!! || user.statisticsForced
                val firebase = manager.firebaseAnalytics.value as FirebaseAnalytics
                val log = Log2.tree
                log.debug("AnalyticsManager -> Update Firebase client; statisticsEnabled:" + statisticsEnabled + ", userId:" + user.userId)
                // Collection is always switched on, and the consent map decides storage; all four
                // consent types receive the same status.
                firebase.setAnalyticsCollectionEnabled(true)
                val builder = ConsentBuilder()
                val status = if (statisticsEnabled) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
                builder.analyticsStorage = status
                builder.adStorage = status
                builder.adUserData = status
                builder.adPersonalization = status
                firebase.setConsent(builder.asMap())
                val currentUserId = user.userId
                // A logged-out user passes a null id, and isLoggedIn is then the string false.
                firebase.setUserId(currentUserId)
                firebase.setUserProperty("name", user.username)
                firebase.setUserProperty("isLoggedIn", (currentUserId != null).toString())
                val appsFlyer = manager.utmAppier.value as AppsFlyerLib
                log.debug("AnalyticsManager -> Update AppsFlyer client; statisticsEnabled:" + statisticsEnabled + ", userId:" + currentUserId)
                val context = manager.context
                // AppsFlyer is changed only when its stopped state disagrees with
                // statisticsEnabled: it is stopped when disabled and running, and restarted
                // through stop(false) then start when enabled and stopped.
                if (!statisticsEnabled && !appsFlyer.isStopped) {
                    appsFlyer.stop(true, context)
                } else if (statisticsEnabled && appsFlyer.isStopped) {
                    appsFlyer.stop(false, context)
                    appsFlyer.start(context)
                }
                // Set on every update, including with a null id.
                appsFlyer.setCustomerUserId(currentUserId)
            }
        }
    }

    /**
     * Kinds without their own branch fall into date parsing, which expects a CharSequence.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            // Parameters are appended in a fixed order to the configured URL, with country and
            // platform always added as constants.
            3 -> {
                val input = value as WebUrlInput
                val builder = Uri.parse(input.config.url).buildUpon()
                val user = input.user
                WebUrlMapper.appendParameter(builder, "name", user.name)
                WebUrlMapper.appendParameter(builder, "email", user.email)
                WebUrlMapper.appendParameter(builder, "phone", user.phone)
                val config = input.config
                WebUrlMapper.appendParameter(builder, "locale", config.locale)
                WebUrlMapper.appendParameter(builder, "jwtToken", user.jwtToken)
                WebUrlMapper.appendParameter(builder, "key", config.key)
                WebUrlMapper.appendParameter(builder, "country", "com")
                WebUrlMapper.appendParameter(builder, "platform", "android")
                WebUrl(builder.toString())
            }
            // The title comes from the localizer, and the description comes from a SpannableBlock
            // built with code 24 over the mapper and the config.
            4 -> {
                val config = value as UserFeatureAccountConfig
                val mapper = delegate as ResponsibleGamblingMenuMapper
                val localization = mapper.localizationManager
                val title = localization.localize("label_responsible_game_options_menu_title")
                val description = SpannableBlock(mapper, 24, config).invoke() as Spannable
                // Each menu type keeps its order and maps to a localized title; both
                // self-exclusion types share one key, and because the when covers the whole enum,
                // a new type needs a key here.
                val items = config.pelteTroMenuTypes.map { type ->
                    val key: String = when (type as PelteTroMenuType) {
                        PelteTroMenuType.DEPOSIT -> "label_responsible_game_option_deposit_limits_title"
                        PelteTroMenuType.LOSS -> "label_responsible_game_option_loss_limits_title"
                        PelteTroMenuType.SESSION -> "label_responsible_game_option_session_limits_title"
                        PelteTroMenuType.WAGERING -> "label_responsible_game_option_wagering_limits_title"
                        PelteTroMenuType.TIME_OUT -> "label_responsible_game_option_time_out_title"
                        PelteTroMenuType.SELF_EXCLUSION,
                        PelteTroMenuType.SELF_EXCLUSION_AS_TIME_OUT -> "label_responsible_game_option_self_exclusion_title"
                        PelteTroMenuType.ACCOUNT_CLOSURE -> "label_responsible_game_option_account_closure_title"
                    }
                    ResponsibleGamblingMenuItem(localization.localize(key), type)
                }
                ResponsibleGamblingMenuUiState(title, description, items)
            }
            // Only the first element of the pair is read.
            24 -> {
                val pair = value as Pair<*, *>
                val hasStoredPin = pair.first as Boolean
                val checker = delegate as BiometricStateProvider
                // For example, with a stored PIN, authenticator 11 available and 0 not, the result
                // is canUse true, strong false and a third value of false whatever the user
                // preference.
                val strongAvailable = checker.isAuthenticatorAvailable(0)
                val anyAvailable = checker.isAuthenticatorAvailable(11) || strongAvailable
                val canUse = hasStoredPin && anyAvailable
                val enabledForUser = checker.preferences.isBiometricEnabledForUser()
                BiometricState(canUse, strongAvailable, canUse && strongAvailable && enabledForUser)
            }
            else -> {
                // Any parse failure returns a DateTime at epoch millisecond 0 instead of throwing.
                val text = value as CharSequence
                try {
                    (delegate as NorriviaDateInputView).dateFormatter.parseDateTime(text.toString())
                } catch (e: Throwable) {
                    DateTime().withMillis(0L)
                }
            }
        }
    }

    /**
     * Only kind is set, and delegate keeps its null default, so it must be assigned before any
     * method that casts it runs.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(source: ComponentSource) {
        kind = 27
        // Throws on a null source before anything is stored.
        Preconditions.checkNotNull(source)
        delegate = source
    }

    constructor(builder: Map<*, *>) {
        kind = 19
        // The caller's map is copied, so later changes to it do not show here, and the wrapper
        // rejects writes; the HashMap copy does not keep the source's ordering.
        delegate = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder))
    }

    /**
     * This method and the grid methods below need a LazyGridState in delegate.
     */
    override fun itemCount(): Int {
        return (this.delegate as GridState).layoutInfo.totalItemsCount
    }

    /**
     * Returns the same spec for every index.
     */
    override fun get(index: Int): FloatSpec = delegate as FloatSpec

    /**
     * Creates an empty Bundle when none exists so the assertion below holds; a key that was never
     * set reads as null and the Int cast throws.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
        val fragment = delegate as Fragment
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        val arguments = fragment.arguments!!
        return arguments.get(property.name) as Int
    }

    override fun firstVisibleItemScrollOffset(): Int {
        return (this.delegate as GridState).firstVisibleItemScrollOffset
    }

    override fun firstVisibleItemIndex(): Int {
        return (this.delegate as GridState).firstVisibleItemIndex
    }

    /**
     * Sums each visible item's main-axis size, divides with integer division and adds the spacing;
     * for example, vertical heights 100, 120 and 140 with spacing 8 give 360 / 3 + 8 = 128.
     */
    override fun averageItemSize(): Int {
        val layoutInfo = (delegate as GridState).layoutInfo
        return layoutInfo.visibleItemsInfo.sumOf { item ->
            if (layoutInfo.orientation == Orientation.Vertical) item.size.height else item.size.width
        } / layoutInfo.visibleItemsInfo.size + layoutInfo.mainAxisItemSpacing
    }

    /**
     * Yields 0 when no item is visible.
     */
    override fun lastVisibleItemIndex(): Int =
        (delegate as GridState).layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    /**
     * Gives the item's main-axis offset when it is visible, and 0 otherwise.
     */
    override fun targetItemOffset(index: Int): Int = with((delegate as GridState).layoutInfo) {
        visibleItemsInfo.firstOrNull { it.index == index }?.offset?.let { if (orientation == Orientation.Vertical) it.y else it.x } ?: 0
    }

    /**
     * Estimates distance as whole average items plus the target offset capped at one average item;
     * for example, average 128, first index 2, target 5, offset -200 and first offset 30 give 384
     * - 128 - 30 = 226.
     */
    override fun expectedDistanceTo(index: Int, targetScrollOffset: Int): Float {
        val averageSize = averageItemSize()
        val state = delegate as GridState
        val indexesDiff = index - state.firstVisibleItemIndex
        val coercedOffset = min(abs(targetScrollOffset), averageSize)
        return (averageSize * indexesDiff).toFloat() +
                (if (targetScrollOffset < 0) coercedOffset * -1 else coercedOffset) -
                state.firstVisibleItemScrollOffset
    }

    // The grid's own snap (scrollPosition, key caches, remeasurement) is internal to Compose
    // foundation; its public scrollToItem makes the same jump.
    override suspend fun snapToItem(index: Int, scrollOffset: Int) {
        (delegate as GridState).scrollToItem(index, scrollOffset)
    }

    /**
     * Runs the block at default priority through the grid's own scroll.
     */
    suspend fun scroll(block: suspend ScrollScope.() -> Unit) {
        (delegate as GridState).scroll(MutatePriority.Default, block)
    }

    /**
     * Shares the Bundle handling of getValue, so both access the same arguments under the
     * property's name.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        val fragment = delegate as Fragment
        if (fragment.arguments == null) {
            fragment.arguments = Bundle()
        }
        val arguments = fragment.arguments!!
        arguments.putAll(J_2.g(Pair(property.name, value)))
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // Delegate must be a Class; UnsafeAllocator creates the instance without running a
        // constructor, so fields keep their default values.
        val type = this.delegate as Class<Any>
        try {
            return UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            // Any failure is wrapped with the type and a hint naming the remedies.
            throw RuntimeException(
                "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, " +
                        "or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    fun dispatchPointerEvent(
        changes: PointerChangeMap,
        parentCoordinates: q_2,
        internalPointerEvent: InternalPointerEvent,
        isInBounds: Boolean
    ): Boolean {
        val hierarchy = this.delegate as ObjectVector<*>
        val size = hierarchy.size
        var dispatched = false
        val content = hierarchy.content
        for (i in 0 until size) {
            // The call comes before the || so every child receives the event even after one
            // returns true; the result is true if any child did.
            dispatched = (content[i] as f_2).w(changes, parentCoordinates, internalPointerEvent, isInBounds) || dispatched
        }
        return dispatched
    }

    fun removeInvalidPointers(internalPointerEvent: InternalPointerEvent) {
        val hierarchy = delegate as ObjectVector<*>
        // Iterates from the end so removals do not shift children that are still unvisited.
        for (i in hierarchy.size - 1 downTo 0) {
            val child = hierarchy.content[i] as f_2
            // Children whose e.b equals 0 are removed.
            if (child.e.b == 0) {
                hierarchy.removeAt(i)
            }
        }
    }

    /**
     * Delegate must be a Parcel, as for writeFloatValue.
     */
    fun writeByteValue(byteValue: Byte) {
        (delegate as Parcel).writeByte(byteValue)
    }

    fun writeFloatValue(f: Float) {
        (this.delegate as Parcel).writeFloat(f)
    }
}
