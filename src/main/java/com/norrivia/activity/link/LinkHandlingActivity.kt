/*
 * Handles an incoming link and routes it to the matching screen. The link comes from parcelled
 * args data, the intent's data URI or a push payload. onCreate attaches the activity to the
 * DeepLinkRouter presenter, works out the link's source and logs push or attribution analytics. It
 * then passes resolved DeepLinkData to routeDeepLink. The view side is openDeepLink, which
 * navigates and closes this activity. Presenter subscriptions are cleared in both onPause and
 * onStop.
 */
package com.norrivia.activity.link

import notifications.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.norrivia.activity.link.model.LinkHandlingActivityArgsData
import android.content.Context
import android.content.Intent
import intents.putArgsData
import com.norrivia.activity.link.model.LinkType
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.link.UtmParams
import app.routing.DeepLinkRouter
import deeplink.DeepLinkView
import io.reactivex.rxjava3.core.Single
import app.presentation.base.InteractorPresenter
import org.koin.android.ext.android.get
import app.ui5.BaseActivity
import app.navigation.ScreenNavigator
import app.navigation.base.ServiceLookup
import app.ui.compose.SharedUiHelpers

class LinkHandlingActivity : BaseActivity(), DeepLinkView {

    private val linkController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LinkController>() }

    private val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLookup(this, 13)() as DeepLinkRouter }

    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter as InteractorPresenter<Any>).view = this

        val presenter = presenter as DeepLinkRouter

        val data = intent.getParcelableExtra<LinkHandlingActivityArgsData>("activity_args_data")?.deepLinkData
        // When the intent carries no data URI, the link is taken from the push payload through the
        // analytics tracker; it may still be null.
        val link = intent.dataString ?: analyticsTracker.getXpPushLink(intent)

        // The Firebase flag is checked first, so an intent that also passes isXpPushIntent is
        // still classed as FIREBASE_PUSH.
        val linkType = when {
            intent.getBooleanExtra("intent_field_is_from_push", false) -> LinkType.FIREBASE_PUSH
            analyticsTracker.isXpPushIntent(intent) -> LinkType.XP_PUSH
            else -> LinkType.DEFAULT
        }

        val pushId = intent.getStringExtra("intent_field_push_id")

        with(presenter) {
            notificationsAnalyticsEventLogger.run {
                // This runs before any branch, so a Firebase push with an id is logged as opened
                // even when args data or an AppsFlyer link decides the route.
                if (linkType == LinkType.FIREBASE_PUSH && pushId != null) logPushOpened(pushId)
            }
            when {
                // Parcelled args data wins over any link string, and this branch logs no
                // attribution.
                data != null -> routeDeepLink(data)
                link == null -> view.openDeepLink(UnknownDeepLinkData)
                // A null dynamic link becomes a LinkResult with null data and ends in
                // UnknownDeepLinkData, the same outcome as a failed parse.
                appsFlyerLinkMapper.isAppsFlyerLink(link) -> {
                    // AppsFlyer links are resolved asynchronously before routing
                    presenter.appsFlyerLinkMapper.parseAppsFlyerLink(link)
                        .flatMap { dynamicLink ->
                            dynamicLink?.let { link ->
                                presenter.appsFlyerLinkMapper.handleDynamicLink(link)
                            } ?: Single.just(LinkResult(data = null))
                        }
                        .subscribeSingle(
                            onSuccess = {
                                val data = it.data

                                if (data == null) {
                                    view.openDeepLink(UnknownDeepLinkData)
                                } else {
                                    routeDeepLink(data)
                                }
                            },
                            onError = {
                                Log.e("DEBUG_APPS_FLYER_LINK", it.toString())
                                view.openDeepLink(UnknownDeepLinkData)
                            }
                        )
                }
                else -> {
                    // A Firebase push with an id is attributed to the push notification. Any other
                    // link, including XP push links, is attributed as a deep link, with UTM params
                    // read from the parsed URI.
                    analyticsEventLogger.run {
                        if (linkType == LinkType.FIREBASE_PUSH && pushId != null) {
                            notificationsAnalyticsEventLogger.logPushOpened(pushId)
                            logSessionAttributionPushNotification(pushNotificationId = pushId)
                        } else {
                            logSessionAttributionDeepLink(link, UtmParams(Uri.parse(link)))
                        }
                    }
                    // Only ticket links get a source type, which is mapped one to one from
                    // linkType; for example a plain shared link (DEFAULT) becomes
                    // SourceType.SHARED.
                    val parsedDeepLink: DeepLinkData = DeepLinkParser.parse(link).also {
                        if (it is TicketDeepLinkData) {
                            it.sourceType = when (linkType) {
                                LinkType.DEFAULT -> TicketDeepLinkData.SourceType.SHARED
                                LinkType.FIREBASE_PUSH -> TicketDeepLinkData.SourceType.FIREBASE_PUSH
                                LinkType.XP_PUSH -> TicketDeepLinkData.SourceType.XP_PUSH
                            }
                        }
                    }
                    routeDeepLink(parsedDeepLink)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (presenter as InteractorPresenter<*>).resume()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * isGuest is not used here. After handing the link to ScreenNavigator, finish closes this
     * activity so it does not stay behind the opened screen.
     */
    override fun openDeepLink(deepLinkData: DeepLinkData, isGuest: Boolean) {
        with(SharedUiHelpers) { get<ScreenNavigator>().openDeepLink(this@LinkHandlingActivity, deepLinkData) }
        finish()
    }

    /**
     * Subscriptions are dropped before super.onPause, so a pending AppsFlyer lookup can end
     * without delivering a route.
     */
    override fun onPause() {
        (presenter as InteractorPresenter<*>).clearSubscriptions()
        super.onPause()
    }

    override fun onStop() {
        (presenter as InteractorPresenter<*>).clearSubscriptions()
        super.onStop()
    }

    companion object {
        @JvmField
        var initialized = false

        /**
         * Builds an explicit intent for this activity and attaches the args through putArgsData.
         */
        fun createActivityIntent(context: Context, argsData: LinkHandlingActivityArgsData): Intent =
            Intent(context, LinkHandlingActivity::class.java).putArgsData(argsData)
    }
}
