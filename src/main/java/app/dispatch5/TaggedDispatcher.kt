/*
 * Routes many unrelated callback interfaces through one class. The integer tag chosen at
 * construction picks which branch of accept and apply runs, and that branch casts delegate to the
 * type it needs, so pairing a tag with the wrong delegate fails with a ClassCastException on the
 * first call. The other interface methods ignore the tag. They cast delegate straight to a Compose
 * LazyGridState, a menu delegate, a weak memory store or an image painter, as each needs. The
 * class also writes analytics event batches as JSON with Gson's JsonWriter and encodes protobuf
 * integers and length-prefixed bytes into a delegate buffer, using the companion's shared helpers.
 */
package app.dispatch5

import actionbar.CompatDelegate
import actionbar.ToolbarBar
import actionevent.ActionEvent
import actionpresenter.ActionPresenter
import actionrequest.ActionRequest
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import base.BaseBindingView
import bottomnotification.NotificationBanner
import bottomnotification.NotificationInput
import casinoconfig.CasinoConfig
import coil.memory.MemoryCache
import com.google.gson.stream.JsonWriter
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.internal.events.Event
import com.launchdarkly.sdk.internal.events.v_2
import com.launchdarkly.sdk.internal.events.x_2
import com.launchdarkly.sdk.internal.events.y_2
import com.norrivia.activity.splash.SplashInteractor
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.link.DynamicLink
import com.norrivia.menu.favorites.pager.models.FavoritesPageType
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import app.realtime.RemoteMessagesSseManager
import com.norrivia.user.data.rest.model.LoginResponse
import com.norrivia.user.data.sse.model.ApiUserSseEventType
import com.norrivia.user.feature.money.browser.MoneyBrowserPresenter
import com.norrivia.version.feature.model.VersionDialogState
import com.norrivia.version.feature.model.VersionUiStateType
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import app.dispatch4.AnimateScrollScope
import app.rx.completable.IgnoreElementCompletable
import conditional.Conditionals
import app.config.AppConfig
import app.support.model.SplashUser
import db.GalleryViewModel
import coil.disk.DiskCache
import errors.TerminalException
import deposit.MultiActionHolder
import com.bumptech.glide.util.pool.FactoryPools
import favoritesmapper.FavoritesPagerMapper
import menu.favorites.FavoritesPage
import favoritespager.FavoritesPagerInput
import menu.favorites.FavoritesPagerUiState
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import gamelaunch.GameLaunchEvent
import app.launch.bridge.GameLaunchCollector
import glidecache.DiskCacheSupplier
import imageload.IndexedSubscriptionAction
import coil.target.Target
import java.io.BufferedWriter
import java.io.IOException
import java.util.LinkedList
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.serialization.protobuf.ProtoIntegerType
import lambdas.TaggedLambda
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as GridItem
import androidx.compose.foundation.lazy.grid.LazyGridState as GridState
import app.limits2.PlayerLimitsManager
import com.norrivia.user.data.rest.model.PlayerLimit
import logging.Logger
import memorycache.StrongMemoryStore
import memorycache.WeakMemoryStore
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.util.Preconditions
import common.result.Failure
import common.result.Outcome
import gson.GsonHolder
import app.user.session.UserSession
import app.splash.SplashOnboardingUiState
import app.splash.SplashInputData
import app.splash.SplashMaintenanceData
import app.splash.SplashUiStateWrapper
import splashcombine.SplashCombiner
import app.invite.SplashLocalizer
import common.result.BingoProvider
import app.user.sse.UserSseEvent
import sseclient.SseReconnector
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.operators.ScalarSupplier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import support.InstancePool
import theme.color
import urls.UrlUtils
import app.featureflags3.UserFeatureAccountConfig
import userdata.BonusUpdateHandler
import app.consent.SwitchingHandler
import app.consent.UserRepository
import app.consent.UserSessionManager
import app.account.screen.UserUiTestViewModel
import com.norrivia.user.feature_account.databinding.FragmentUserUiTestBinding
import versiondialog.VersionDialogViewModel
import versionui.VersionDialogInput
import versionui.VersionDialogUiState

/**
 * Only accept and apply read tag; every other method casts delegate directly. An instance
 * therefore answers only the calls whose expected delegate type it holds. Because delegate is a
 * var, replacing it changes what every later call works on.
 */
class TaggedDispatcher(@JvmField val tag: Int, @JvmField var delegate: Any?) :
    Consumer<Any>,
    Function<Any, Any>,
    FactoryPools.Factory<Any>,
    Target,
    AnimateScrollScope,
    MenuPresenter.Callback,
    MenuBuilder.Callback,
    StrongMemoryStore,
    Predicate<Any> {

    /**
     * Writes the events as one JSON array and returns how many objects went into it. Events with
     * an invalid or null context, or of a kind other than feature, identify or index, are skipped
     * and not counted. When the summary's map is non-empty, one extra summary object is appended
     * and counted. For example, three valid feature events, one skipped event and a non-empty
     * summary return 4.
     */
    @Throws(IOException::class)
    fun writeEvents(events: Array<Event>, summary: v_2, writer: BufferedWriter): Int {
        val c = JsonWriter(writer)
        c.beginArray()
        var count = 0
        for (event in events) {
            // The `!= true` test treats a null context the same as an invalid one.
            if (event.context?.isValid != true) continue
            val creationDate = event.creationDate
            if (event is Event.FeatureRequest) {
                c.beginObject()
                val debug = event.isDebug
                // Debug events are labelled "debug" and written with attribute filtering off (the
                // flag is !debug). Ordinary feature events are labelled "feature" and are
                // filtered.
                writeKindAndDate(c, if (debug) "debug" else "feature", creationDate)
                c.name("key")
                c.value(event.key)
                writeContextField(event.context, c, !debug)
                val version = event.version
                // A negative version means absent, so the field is left out, while 0 is still
                // written; variation below follows the same rule.
                if (version >= 0) {
                    c.name("version")
                    c.value(version.toLong())
                }
                val variation = event.variation
                if (variation >= 0) {
                    c.name("variation")
                    c.value(variation.toLong())
                }
                // writeValue drops null and JSON-null values, so "value" and "default" can both be
                // missing from the object.
                writeValue("value", event.value, c)
                writeValue("default", event.defaultVal, c)
                val prereqOf = event.prereqOf
                if (prereqOf != null) {
                    c.name("prereqOf")
                    c.value(prereqOf)
                }
                val reason = event.reason
                if (reason != null) {
                    c.name("reason")
                    // The reason is serialized by the shared Gson instance straight into this
                    // writer, so it lands as a nested JSON value, not as a quoted string.
                    GsonHolder.gson.toJson(reason, EvaluationReason::class.java, c)
                }
                c.endObject()
            } else if (event is Event.Identify) {
                c.beginObject()
                writeKindAndDate(c, "identify", creationDate)
                // Identify and index events always write their context unfiltered.
                writeContextField(event.context, c, false)
                c.endObject()
            } else if (event is Event.Index) {
                c.beginObject()
                writeKindAndDate(c, "index", creationDate)
                writeContextField(event.context, c, false)
                c.endObject()
            } else {
                // Unknown event kinds write nothing and skip the count increment below.
                continue
            }
            count++
        }
        // The summary is written only when its map has entries. Its start and end dates come from
        // the summary object, not from any single event.
        if (summary.a.isNotEmpty()) {
            c.beginObject()
            c.name("kind")
            c.value("summary")
            c.name("startDate")
            c.value(summary.b)
            c.name("endDate")
            c.value(summary.c)
            c.name("features")
            c.beginObject()
            // Each map key becomes a feature object holding its default value, the context kinds
            // seen, and a flat counters array.
            for (entry in summary.a.entries) {
                val key = entry.key as String
                val value = entry.value as com.launchdarkly.sdk.internal.events.w_2
                c.name(key)
                c.beginObject()
                writeValue("default", value.a, c)
                c.name("contextKinds")
                c.beginArray()
                for (s1 in value.c as Set<*>) c.value(s1 as String)
                c.endArray()
                c.name("counters")
                c.beginArray()
                // Flattens a two-level table into one counters array. The outer index supplies the
                // version that every counter object in its group gets, and the inner index
                // supplies each object's variation, value and count.
                for (j in 0 until value.b.c) {
                    val version = value.b.a[j]
                    val counters = value.b.b[j] as x_2
                    for (i in 0 until counters.c) {
                        val variation = counters.a[i]
                        val counterValue = counters.b[i] as com.launchdarkly.sdk.internal.events.u_2
                        c.beginObject()
                        // A negative variation is simply omitted. A negative version is instead
                        // replaced by "unknown": true, so every counter carries one of the two
                        // fields.
                        if (variation >= 0) {
                            c.name("variation")
                            c.value(variation.toLong())
                        }
                        if (version >= 0) {
                            c.name("version")
                            c.value(version.toLong())
                        } else {
                            c.name("unknown")
                            c.value(true)
                        }
                        writeValue("value", counterValue.b, c)
                        c.name("count")
                        c.value(counterValue.a.toLong())
                        c.endObject()
                    }
                }
                c.endArray()
                c.endObject()
            }
            c.endObject()
            c.endObject()
            count++
        }
        c.endArray()
        // Flushes so the buffered JSON reaches writer, but leaves the writer open; closing it
        // stays with the caller.
        c.flush()
        return count
    }

    /**
     * Writes the "context" field through the MultiActionHolder in delegate, so only instances
     * built with the config constructor can call this. A multi-kind context becomes an object with
     * "kind": "multi" and one member per individual context, named by its kind. A single context
     * is written directly, and only that path passes true as the third writeContext argument.
     */
    fun writeContextField(context: LDContext, c: JsonWriter, filterAttributes: Boolean) {
        c.name("context")
        val formatter = delegate as MultiActionHolder
        if (context.isMultiple) {
            c.beginObject()
            c.name("kind")
            c.value("multi")
            for (i in 0 until context.individualContextCount) {
                val individualContext = context.getIndividualContext(i)
                c.name(individualContext.kind.toString())
                formatter.writeContext(individualContext, c, false, filterAttributes)
            }
            c.endObject()
        } else {
            formatter.writeContext(context, c, true, filterAttributes)
        }
    }

    /**
     * Tag 22 always starts with a null delegate.
     */
    constructor(flag: Boolean) : this(22, null)

    /**
     * The given buffer becomes the delegate that writeBytes, writeInt and writeOutput append to.
     */
    constructor(out: kotlinx.serialization.protobuf.internal.a_2) : this(18, out)

    /**
     * Builds the MultiActionHolder that writeContextField casts delegate to. The attribute
     * references are copied into a new array here, so later changes to the config's list are not
     * seen.
     */
    constructor(config: y_2) : this(3, MultiActionHolder(false, (config.i as List<AttributeRef>).toTypedArray()))

    /**
     * Any tag except 22 gets a fresh, empty WeakHashMap as its delegate.
     */
    constructor(tag: Int) : this(tag, if (tag == 22) null else WeakHashMap<Any, Any>())

    /**
     * kotlin.run lets the null check run inside the delegating call, before the
     * EmojiEditTextHelper is built and stored.
     */
    constructor(editText: EditText) : this(10, kotlin.run {
        Preconditions.checkNotNull(editText, "editText cannot be null")
        EmojiEditTextHelper(editText)
    })

    /**
     * Called by a Glide FactoryPools pool whenever it needs a new instance. Each call builds a
     * fresh object from the delegate's disk cache provider and instance pool, so nothing is shared
     * between created instances except those two.
     */
    override fun create(): Any {
        val factory = delegate as IndexedSubscriptionAction
        val diskCacheProvider = factory.diskCacheProvider as DiskCacheSupplier
        val pool = factory.pool as InstancePool
        return com.bumptech.glide.load.engine.j_2(diskCacheProvider, pool)
    }

    /**
     * Tags without their own branch fall to else, which expects a UserSession paired with a
     * UserUiTestViewModel delegate.
     */
    override fun accept(o: Any) {
        when (tag) {
            0 -> {
                val entity = o as UserSseEvent
                // Each incoming message is compared by ApiRemoteMessage.keyOf against the
                // subject's current list. A new message is appended to a LinkedList copy and the
                // whole copy is emitted, so the list held by the subject is never mutated in
                // place. A null message list from the event is treated as empty.
                for (userNotification in entity.data.remoteMessages.orEmpty()) {
                    val queue = delegate as RemoteMessagesSseManager
                    val subject = queue.messages
                    // A subject with no value yet counts as an empty queue.
                    val list = subject.value ?: emptyList()
                    val myList = LinkedList<ApiRemoteMessage>(list)
                    val namesSet = myList.map { ApiRemoteMessage.keyOf(it) }
                    val isAlreadyContainsMessage = namesSet.contains(ApiRemoteMessage.keyOf(userNotification))
                    if (!isAlreadyContainsMessage) {
                        val logger = Logger.tree
                        logger.log("valid message id adding to queue: ${userNotification.id}")
                        myList.add(userNotification)
                        logger.log("queue: ${myList.map { it.id }}")
                        subject.onNext(myList)
                    } else {
                        Logger.tree.log("already in queue: ${userNotification.id}")
                    }
                }
            }
            // The pair must hold the session first and the account config second; both simply
            // overwrite the presenter's current values.
            5 -> {
                val pair = o as Pair<*, *>
                val user = pair.first as UserSession
                val config = pair.second as UserFeatureAccountConfig
                val presenter = delegate as MoneyBrowserPresenter
                presenter.user = user
                presenter.userConfig = config
            }
            // Replaces the cached limits wholesale with the emitted list.
            11 -> {
                val list = o as List<PlayerLimit>
                val c = delegate as PlayerLimitsManager
                c.cachedLimits = list
            }
            14 -> {
                val entity = o as GameLaunchEvent
                // The delegate must be both a GameLaunchCollector and a BaseBindingView, since the
                // event is forwarded through the second cast.
                val c: GameLaunchCollector = delegate as GameLaunchCollector
                (c as BaseBindingView).onEvent(entity)
            }
            else -> {
                // When the binding is null nothing is touched. Otherwise a guest sees "Guest" with
                // only the login button enabled. A logged-in user sees their username with logout
                // and account enabled and login disabled.
                val c = o as UserSession
                val h = (delegate as UserUiTestViewModel).view()
                val binding = h.binding as FragmentUserUiTestBinding?
                binding?.let {
                    val usernameLabel = if (!c.isLoggedIn) "Guest" else c.username
                    it.userNameView.text = usernameLabel
                    it.btnNavigateToLogin.isEnabled = !c.isLoggedIn
                    it.logoutButton.isEnabled = c.isLoggedIn
                    it.btnNavigateToAccount.isEnabled = c.isLoggedIn
                }
            }
        }
    }

    /**
     * Dispatches on tag. Every branch returns a value, and tags without their own branch build the
     * version dialog state in else.
     */
    override fun apply(o: Any): Any {
        return when (tag) {
            1 -> {
                // Builds the pager title plus one labelled page per requested type, keeping input
                // order. The when expression covers both FavoritesPageType values, so a new type
                // will not compile until it gets a label.
                val input = o as FavoritesPagerInput
                val k = delegate as FavoritesPagerMapper
                val title = k.label("navigation_label_favourites").toString()
                val pages = (input.pageTypes as Iterable<FavoritesPageType>).map { page ->
                    val title = when (page) {
                        FavoritesPageType.TEAMS -> {
                            k.label("favorites_tab_teams")
                        }
                        FavoritesPageType.COMPETITIONS -> {
                            k.label("favorites_tab_competitions")
                        }
                    }
                    FavoritesPage(page, title)
                }
                FavoritesPagerUiState(title, pages)
            }
            // Chooses the maintenance text in priority order. During maintenance, the server
            // message is used, or the localized maintenance label when that message is null.
            // Outside maintenance, a failed version check also shows the maintenance label.
            // Otherwise the text is null. For example, isMaintenance false with a Failure result
            // still yields the maintenance label.
            4 -> {
                val input = o as SplashInputData
                val c = delegate as SplashLocalizer
                val maintenanceData = input.maintenanceData
                val versionCheckResult = input.versionCheckResult
                val maintenanceSummary = when {
                    maintenanceData.isMaintenance -> maintenanceData.serviceMessage ?: c.localize("label_splash_maintenance")
                    else -> {
                        if (versionCheckResult.result is Failure) {
                            c.localize("label_splash_maintenance")
                        } else {
                            null
                        }
                    }
                }
                val featureFlagsStateMapper = versionCheckResult.getOrNull() as ScreenData?
                val splashGamesMapper = TaggedLambda(input, 17, c)
                // The onboarding state depends on shouldShowOnboarding. It is produced through a
                // TaggedLambda holding the input and the localizer, and may come back null.
                val splashGames = Conditionals.valueIf(input.shouldShowOnboarding, splashGamesMapper) as SplashOnboardingUiState?
                SplashUiStateWrapper(maintenanceSummary, splashGames, featureFlagsStateMapper)
            }
            // Storing the config on the view model happens as a side effect of the mapping, before
            // the banner is built. Both banner kinds join their image path onto the normalized
            // image base URL and differ only in image and label keys.
            8 -> {
                val config = o as CasinoConfig
                val viewModel = delegate as GalleryViewModel
                viewModel.config = config
                val type = viewModel.input.type
                val input = NotificationInput(type, config)
                val k = viewModel.labelProvider
                when (type) {
                    NapoleonBottomNotificationType.CLUB -> {
                        val imageUrl = UrlUtils.join(UrlUtils.normalize(config.imageBaseUrl), "banner/acme_club_wheel.png")
                        val title = k.localize("notification_club_spin_title")
                        val description = k.localize("notification_club_spin_description")
                        val action = k.localize("notification_club_spin_action")
                        NotificationBanner(imageUrl, title, description, action)
                    }
                    NapoleonBottomNotificationType.SPIN -> {
                        val imageUrl = UrlUtils.join(UrlUtils.normalize(config.imageBaseUrl), "banner/acme_daily_spin.png")
                        val title = k.localize("notification_daily_spin_title")
                        val description = k.localize("notification_daily_spin_description")
                        val action = k.localize("notification_daily_spin_action")
                        NotificationBanner(imageUrl, title, description, action)
                    }
                }
            }
            // Adapts a three-argument Function3 to an array-taking Function. Any other array
            // length throws at once; for example, two elements give "Array of size 3 expected but
            // got 2".
            16 -> {
                val a = o as Array<*>
                if (a.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got ${a.size}")
                }
                val mapper = delegate as Function3<Any?, Any?, Any?, Any>
                mapper.apply(a[0], a[1], a[2])
            }
            // Combines six emitted values into SplashInputData, positionally: app config, user,
            // maintenance data, version check, dynamic link and a Long. A wrong length throws
            // IllegalArgumentException before any cast runs.
            17 -> {
                val a = o as Array<*>
                if (a.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got ${a.size}")
                }
                val c = delegate as SplashCombiner
                val appConfig = a[0] as AppConfig
                val splashUser = a[1] as SplashUser
                val splashMaintenance = a[2] as SplashMaintenanceData?
                val versionCheckResult = a[3] as BingoProvider<*>
                val dynamicLinkResult = a[4] as BingoProvider<*>
                a[5] as Long
                val splash = c.interactor as SplashInteractor
                // Every time this mapping runs, the first-start flag is cleared as a side effect,
                // even though the start itself is not otherwise handled here.
                splash.startupPreferences.isFirstTimeStart = false
                // The maintenance slot is typed nullable but must be present, so a null there
                // throws NullPointerException.
                val maintenance = splashMaintenance!!
                val dynamicLinkResource = dynamicLinkResult.getOrNull() as DynamicLink?
                val showAnalyticsOnboarding = !splash.analyticsPreferences.isAnalyticsOnboardingAnswered()
                SplashInputData(appConfig, splashUser, maintenance, versionCheckResult, dynamicLinkResource, showAnalyticsOnboarding)
            }
            // Wraps the event's action in an ActionRequest and returns whatever the presenter's
            // handler returns.
            23 -> {
                val event = o as ActionEvent
                val handler = (delegate as ActionPresenter).actionHandler
                val request = ActionRequest(event.action)
                handler.handle(request)
            }
            25 -> {
                val entity = o as UserSseEvent
                val handler = delegate as BonusUpdateHandler
                if (entity.type == ApiUserSseEventType.BONUS_UPDATE) {
                    // The bonus refresh is started directly while mapping, not on subscription,
                    // and the returned Completable is already complete. Every other event type
                    // returns a Completable built from the repository's login events, passing the
                    // SSE data and repository to SwitchingHandler steps.
                    BonusUpdateHandler.refreshBonuses(handler)
                    CompletableEmpty.INSTANCE
                } else {
                    val repository = handler.repository as UserRepository
                    val sseData = entity.data
                    val userSubject = repository.loginEvents
                    val firstUser = io.reactivex.rxjava3.internal.operators.observable.z_2(userSubject)
                    val mapped = io.reactivex.rxjava3.internal.operators.single.i_2(
                        firstUser, SwitchingHandler(sseData, repository, false, 1), 0,
                    )
                    val handled = io.reactivex.rxjava3.internal.operators.single.g_2(
                        mapped, SwitchingHandler(repository, 11), 2,
                    )
                    IgnoreElementCompletable(6, handled)
                }
            }
            // Tags 26 and 27 ignore the input and map every item to the fixed delegate value.
            26 -> delegate as UserSession
            27 -> delegate as LoginResponse
            // Maps a stream error to the next retry source. A TerminalException gives an empty
            // Observable. A RuntimeException whose message contains "HTTP 401" gives the session
            // refresh as an Observable. Any other error gives a timer after the reconnector's
            // delay.
            28 -> {
                val throwable = o as Throwable
                if (throwable is TerminalException) {
                    ObservableEmpty.INSTANCE
                } else {
                    val reconnector = delegate as SseReconnector
                    if (throwable is RuntimeException) {
                        val message = throwable.message
                        if (message != null && message.contains("HTTP 401", false)) {
                            val source = (reconnector.userRepository as UserRepository).refreshSessionId()
                            // When the refresh source already holds a scalar value, it is wrapped
                            // with Observable.just instead of being converted.
                            if ((source as Any) is ScalarSupplier<*>) {
                                return Observable.just((source as ScalarSupplier<*>).get())
                            }
                            return source.toObservable()
                        }
                    }
                    val delay = reconnector.retryDelaySeconds
                    val unit = TimeUnit.SECONDS
                    val scheduler = reconnector.schedulerProvider.scheduler
                    Objects.requireNonNull(unit, "unit is null")
                    Objects.requireNonNull(scheduler, "scheduler is null")
                    // Negative delays are clamped to zero; for example, a configured delay of -5
                    // fires a 0-second timer.
                    ObservableTimer(Math.max(0L, delay), unit, scheduler)
                }
            }
            else -> {
                // Builds the version dialog for each of the four UI states.
                val state = o as VersionDialogState
                val viewModel = delegate as VersionDialogViewModel
                val mapper = viewModel.mapper
                val inputData = viewModel.args.inputData
                val input = VersionDialogInput(state, inputData)
                val progress = state.progress
                when (state.uiState) {
                    // In the initial state, the neutral button reads "cancel" for a mandatory
                    // update and "not now" otherwise. There is no progress bar.
                    VersionUiStateType.INITIAL_STATE -> {
                        val title = inputData.title
                        val description = mapper.description(inputData)
                        val changelog = inputData.description?.let { mapper.changelogText(it) }
                        val neutralButtonText = mapper.label(
                            if (inputData.isMandatory) "label_update_dialog_cancel"
                            else "label_update_dialog_not_now"
                        )
                        val positiveButtonText = mapper.label("label_update_dialog_confirm")
                        VersionDialogUiState(
                            title, description, changelog, neutralButtonText, positiveButtonText,
                            null, null, inputData.isMandatory,
                        )
                    }
                    VersionUiStateType.FETCHING -> {
                        val title = inputData.title
                        val description = mapper.description(inputData)
                        val changelog = inputData.description?.let { mapper.changelogText(it) }
                        // While fetching, both buttons are null and the progress text follows the
                        // formatted label. For example, progress 42 gives "<label> (42%)".
                        val progressText = "${mapper.formattedLabel("label_update_dialog_downloading_progress", progress)} (${progress}%)"
                        VersionDialogUiState(title, description, changelog, null, null, progress, progressText, inputData.isMandatory)
                    }
                    VersionUiStateType.PROGRESSING -> {
                        val title = inputData.title
                        val description = mapper.description(inputData)
                        val changelog = inputData.description?.let { mapper.changelogText(it) }
                        val neutralButtonText = mapper.label(
                            if (inputData.isMandatory) "label_update_dialog_cancel"
                            else "label_update_dialog_not_now"
                        )
                        // Once progressing, the buttons return and the positive button switches
                        // from confirm to install.
                        val positiveButtonText = mapper.label("label_update_dialog_install")
                        VersionDialogUiState(title, description, changelog, neutralButtonText, positiveButtonText, null, null, inputData.isMandatory)
                    }
                    VersionUiStateType.ERROR -> {
                        // An error replaces the title and description with fixed error labels and
                        // leaves only the okay button.
                        val title = mapper.label("label_update_dialog_error_title")
                        val description = mapper.label("label_update_dialog_error_description")
                        val changelog = inputData.description?.let { mapper.changelogText(it) }
                        val positiveButtonText = mapper.label("label_update_dialog_okay")
                        VersionDialogUiState(title, description, changelog, null, positiveButtonText, null, null, inputData.isMandatory)
                    }
                }
            }
        }
    }

    /**
     * Counts every item the grid has, not just the visible ones.
     */
    override fun itemCount(): Int = (delegate as GridState).layoutInfo.totalItemsCount

    /**
     * Nothing is held strongly, so there is nothing to trim.
     */
    override fun trimMemory(level: Int) {}

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (delegate as CompatDelegate).closeActionMenu(menu)
    }

    /**
     * Every lookup misses, because set hands bitmaps only to the weak store.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        // allocationByteCount counts the whole allocated buffer, which can exceed the pixels in
        // use for a reconfigured bitmap. The weak store is given that larger figure.
        val size = bitmap.allocationByteCount
        (delegate as WeakMemoryStore).set(key, bitmap, extras, size)
    }

    /**
     * Returning false leaves item selection to other handlers.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun firstVisibleItemScrollOffset(): Int = (delegate as GridState).firstVisibleItemScrollOffset

    override fun firstVisibleItemIndex(): Int = (delegate as GridState).firstVisibleItemIndex

    /**
     * When the toolbar's overflow menu is showing, the window callback hears that the panel
     * closed. Otherwise it first gets onPreparePanel, and only a true answer leads to
     * onMenuOpened.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val c = delegate as ToolbarBar
        val isOverflowMenuShowing = c.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = c.windowCallback
        if (isOverflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onError(drawable: Drawable?) {}

    /**
     * Groups consecutive visible items by line and takes each line's size as its largest main-axis
     * extent. It returns the truncated mean of those line sizes plus the grid's item spacing. For
     * example, lines of 100 and 120 pixels with 8 spacing give 220 / 2 + 8 = 118.
     */
    override fun averageItemSize(): Int {
        val state = delegate as GridState
        val layoutInfo = state.layoutInfo
        val isVertical = layoutInfo.orientation == Orientation.Vertical
        val items = layoutInfo.visibleItemsInfo
        val lineOf = LineIndexLookup(isVertical, items)
        var index = 0
        var lineSizesSum = 0
        var linesCount = 0
        while (index < items.size) {
            val line = (lineOf.invoke(index) as Number).toInt()
            // Items whose line is reported as -1 are skipped and count toward no line.
            if (line == -1) {
                index++
                continue
            }
            // Size of a line is the largest item size on the main axis
            var lineSize = 0
            // Consumes items while they stay on the same line, which relies on items of one line
            // being adjacent in the visible list.
            while (index < items.size && (lineOf.invoke(index) as Number).toInt() == line) {
                val size = (items[index] as GridItem).size
                // The main-axis extent is the height when vertical and the width otherwise.
                lineSize = Math.max(lineSize, if (isVertical) size.height else size.width)
                index++
            }
            lineSizesSum += lineSize
            linesCount++
        }
        return lineSizesSum / linesCount + layoutInfo.mainAxisItemSpacing
    }

    override fun onSuccess(drawable: Drawable) {}

    override fun lastVisibleItemIndex(): Int {
        // Returns 0 when nothing is visible, the same value as a visible first item.
        val lastItem = (delegate as GridState).layoutInfo.visibleItemsInfo.lastOrNull() as GridItem?
        return lastItem?.index ?: 0
    }

    /**
     * Returns 0 when the target item is not among the visible items, which looks the same as a
     * visible item sitting at the start.
     */
    override fun targetItemOffset(index: Int): Int {
        val state = delegate as GridState
        val items = state.layoutInfo.visibleItemsInfo
        var item: GridItem? = null
        for (i in 0 until items.size) {
            val candidate = items[i] as GridItem
            if (candidate.index == index) {
                item = candidate
                break
            }
        }
        if (item == null) {
            return 0
        }
        // The main-axis offset: y on the vertical axis, x on the horizontal one.
        return if (state.layoutInfo.orientation == Orientation.Vertical) item.offset.y else item.offset.x
    }

    override fun expectedDistanceTo(targetIndex: Int, targetOffset: Int): Float {
        val c = delegate as GridState
        // The grid's slot count per line is internal to Compose foundation: the visible items' highest
        // column (row when horizontal) plus one stands for it.
        val vertical = c.layoutInfo.orientation == Orientation.Vertical
        val slotsPerLine = (c.layoutInfo.visibleItemsInfo.maxOfOrNull { if (vertical) it.column else it.row } ?: 0) + 1
        val averageSize = averageItemSize()
        val isBefore = targetIndex < c.firstVisibleItemIndex
        val direction = if (isBefore) -1 else 1
        // Adding (slotsPerLine - 1) in the scroll direction rounds the line count away from zero.
        // With 3 slots and the first visible item at 0, target 7 gives (2 + 7) / 3 = 3 lines. With
        // the first at 9, target 2 gives (-2 - 7) / 3 = -3.
        val linesDiff = ((slotsPerLine - 1) * direction + (targetIndex - c.firstVisibleItemIndex)) / slotsPerLine
        // The requested offset is capped at one average item in magnitude, keeping its sign. For
        // example, 500 with an average of 118 becomes 118, and -500 becomes -118.
        val coercedOffset = Math.min(abs(targetOffset), averageSize)
        val directedOffset = if (targetOffset < 0) coercedOffset * -1 else coercedOffset
        // Subtracting the current scroll offset measures the distance from where the viewport
        // actually is, not from the top of the first visible item.
        return (averageSize * linesDiff).toFloat() + directedOffset - c.firstVisibleItemScrollOffset
    }

    /**
     * Only the start of a load changes state: a non-null placeholder becomes a painter, and the
     * state switches to loading. onSuccess and onError leave the state alone.
     */
    override fun onStart(drawable: Drawable?) {
        val c = delegate as AsyncPainter
        val placeholder = if (drawable != null) c.toPainter(drawable) else null
        c.updateState(LoadingState(placeholder))
    }

    /**
     * A missing window callback is skipped, yet the submenu is still reported as handled.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback = (delegate as CompatDelegate).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    // The grid's own snap (scroll position, item animator, remeasurement) is internal to Compose
    // foundation; its public scrollToItem makes the same jump.
    override suspend fun snapToItem(index: Int, scrollOffset: Int) {
        (delegate as GridState).scrollToItem(index, scrollOffset)
    }

    /**
     * Passes when the session's token differs from the manager's userId.
     */
    override fun test(o: Any): Boolean {
        val user = o as UserSession
        return user.token != (delegate as UserSessionManager).userId
    }

    fun applyRippleBackground(buttonView: View) {
        // withAlpha(255) makes the ripple tint fully opaque, whatever alpha the theme color had.
        val tintList = ColorStateList.valueOf(
            buttonView.color(app.R.attr.core_colorPrimaryCta)
        ).withAlpha(255)

        // Without a mask or background, a rounded shape keeps the ripple inside the button bounds
        var mask: ShapeDrawable? = delegate as ShapeDrawable?
        if (mask == null) {
            if (buttonView.background == null) {
                // RoundRectShape takes eight radii, an x and y pair for each corner, and all eight
                // get the same corner dimension.
                val r = FloatArray(8)
                for (i in r.indices) {
                    r[i] = buttonView.resources.getDimension(app.R.dimen.appCornerRadius)
                }
                mask = ShapeDrawable(RoundRectShape(r, null, null))
            }
        }
        // The view's current background becomes the ripple's content layer, so each call wraps
        // whatever background is set at that moment.
        buttonView.setBackground(RippleDrawable(tintList, buttonView.background, mask))
    }

    fun commitAndGet(): DiskCache.Snapshot? {
        // Coil's disk cache editor commits and reads the entry back under the cache lock; null when
        // the entry cannot be read back after committing.
        return (delegate as DiskCache.Editor).commitAndGet()
    }

    /**
     * Encodes one int in the given protobuf integer format. DEFAULT widens the int to Long first,
     * so a negative int is sign-extended and written as a full 64-bit varint, as protobuf requires
     * for int32.
     */
    fun encodeInt(output: kotlinx.serialization.protobuf.internal.a_2, value: Int, type: ProtoIntegerType) {
        when (type) {
            ProtoIntegerType.FIXED -> {
                (delegate as kotlinx.serialization.protobuf.internal.a_2).c(Integer.reverseBytes(value))
            }

            ProtoIntegerType.DEFAULT -> {
                val longValue = value.toLong()
                val numBytes = kotlinx.serialization.protobuf.internal.a_2.c[java.lang.Long.numberOfLeadingZeros(longValue)]
                output.b(numBytes + 1)
                output.a(numBytes, longValue)
            }

            ProtoIntegerType.SIGNED -> {
                // Zigzag encoding
                val encoded = (value shr 31) xor (value shl 1)
                output.b(5)
                // A zigzagged value that fits in seven bits is stored as one byte directly. For
                // example, -3 becomes 5 and takes one byte; larger values go through the general
                // varint path.
                if ((encoded and 0x7f.inv()) == 0) {
                    output.a[output.b++] = encoded.toByte()
                } else {
                    val longValue = encoded.toLong()
                    output.a(kotlinx.serialization.protobuf.internal.a_2.c[java.lang.Long.numberOfLeadingZeros(longValue)], longValue)
                }
            }
        }
    }

    /**
     * Encodes a Long with the same three formats as encodeInt.
     */
    fun encodeLong(output: kotlinx.serialization.protobuf.internal.a_2, value: Long, type: ProtoIntegerType) {
        when (type) {
            ProtoIntegerType.FIXED -> {
                (delegate as kotlinx.serialization.protobuf.internal.a_2).d(java.lang.Long.reverseBytes(value))
            }

            ProtoIntegerType.DEFAULT -> {
                val numBytes = kotlinx.serialization.protobuf.internal.a_2.c[java.lang.Long.numberOfLeadingZeros(value)]
                output.b(numBytes + 1)
                output.a(numBytes, value)
            }

            ProtoIntegerType.SIGNED -> {
                // Zigzag encoding
                val encoded = (value shr 63) xor (value shl 1)
                val numBytes = kotlinx.serialization.protobuf.internal.a_2.c[java.lang.Long.numberOfLeadingZeros(encoded)]
                output.b(numBytes + 1)
                output.a(numBytes, encoded)
            }
        }
    }

    /**
     * Runs the block with default mutate priority, so a higher-priority scroll on the same state
     * can cancel it.
     */
    suspend fun scroll(block: suspend ScrollScope.() -> Unit) {
        (delegate as GridState).scroll(MutatePriority.Default, block)
    }

    /**
     * Writes a varint length prefix followed by the raw bytes into the delegate buffer. An empty
     * array writes only the zero length.
     */
    fun writeBytes(bytes: ByteArray) {
        val size = bytes.size
        val c = delegate as kotlinx.serialization.protobuf.internal.a_2
        encodeDefault(this, c, size)
        if (size == 0) {
            return
        }
        c.b(size)
        bytes.copyInto(c.a, c.b, 0, size)
        c.b += size
    }

    fun writeInt(value: Int, fieldNumber: Int, format: ProtoIntegerType) {
        // A protobuf field key is the field number shifted left three bits, or'd with the wire
        // type: 5 for FIXED and 0 for DEFAULT and SIGNED. For example, field 2 as a varint gives
        // 16, and as fixed32 gives 21.
        val key = (fieldNumber shl 3) or (if (format == ProtoIntegerType.FIXED) 5 else 0)
        val c = delegate as kotlinx.serialization.protobuf.internal.a_2
        encodeDefault(this, c, key)
        encodeInt(c, value, format)
    }

    /**
     * Writes output.b as a varint length prefix, then copies that many leading elements of
     * output.a into the delegate buffer, the same layout writeBytes uses.
     */
    fun writeOutput(output: kotlinx.serialization.protobuf.internal.a_2) {
        val size = output.b
        val c = delegate as kotlinx.serialization.protobuf.internal.a_2
        encodeDefault(this, c, size)
        val length = output.b
        c.b(length)
        output.a.copyInto(c.a, c.b, 0, length)
        c.b += length
    }

    companion object {

        /**
         * Every event object begins with these two fields, before anything specific to its kind.
         */
        @JvmStatic
        fun writeKindAndDate(c: JsonWriter, kind: String, creationDate: Long) {
            c.name("kind")
            c.value(kind)
            c.name("creationDate")
            c.value(creationDate)
        }

        @JvmStatic
        fun writeValue(fieldName: String, value: LDValue?, c: JsonWriter) {
            // Null values and JSON nulls are left out entirely rather than written as JSON.
            if (value == null || value.isNull) return
            c.name(fieldName)
            GsonHolder.gson.toJson(value, LDValue::class.java, c)
        }

        /**
         * Varint shortcut for length prefixes and field keys. It writes to the output argument,
         * which every caller here passes as the dispatcher's delegate buffer.
         */
        @JvmStatic
        fun encodeDefault(dispatcher: TaggedDispatcher, output: kotlinx.serialization.protobuf.internal.a_2, value: Int) =
            dispatcher.encodeInt(output, value, ProtoIntegerType.DEFAULT)
    }
}
