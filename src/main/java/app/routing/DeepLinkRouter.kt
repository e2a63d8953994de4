/*
 * Presenter that decides how a deep link is opened on its DeepLinkView. Depending on the link
 * type, it either opens the link directly or first waits for the first user emission, or for the
 * first pair of user and config. It then hands the result to a DeepLinkResultHandler or
 * DeepLinkActionHandler that opens the link. Each waiting path uses firstOrError, so only one
 * emission is taken and a failure goes to the paired error handler.
 */
package app.routing

import deeplink.DeepLinkView
import splash.SplashPrefs
import provider.SplashSessionStore
import app.content.AppSettingsStore
import app.deeplink.DeepLinkHandler
import app.integration.UserStateProvider
import app.presentation.base.InteractorPresenter
import config2.AppConfig
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.core.link.ChallengesDeepLinkData
import com.norrivia.core.link.CommunityDeepLinkData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.DeepLinkDataChecks
import com.norrivia.core.link.PostDeepLinkData
import com.norrivia.core.link.SocialInboxDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.link.UserDeepLinkData
import com.norrivia.core.link.VideoDeepLinkData
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.utm.UtmParamsProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.asObservable
import state.StateHolder
import bingo.list.PushState
import notifications.AnalyticsTracker
import analytics.SplashBootstrapper

class DeepLinkRouter(private val userProvider:SplashPrefs,private val configProvider:SplashSessionStore,val utmParamsInteractor:UtmParamsProvider,
		val dynamicLinkManager:DynamicLinkManager,analyticsPreferenceManager:AnalyticsPreferenceManager,private val appsFlyerLifecycleManager:DeepLinkHandler,
		val appsFlyerLinkMapper:AppsFlyerLinkMapper,val notificationsAnalyticsEventLogger:AnalyticsTracker,val analyticsEventLogger:SplashBootstrapper
	):InteractorPresenter<DeepLinkView>(),PushState
	{
		fun routeDeepLink(event:DeepLinkData?) {
			if(event!=null) {
				val event2 = event
				// Checked first: a user or ticket link flagged as a referrer invite takes this
				// path even if it would also match the later checks.
				if(event2 is UserDeepLinkData&&event2.isReferrerInvite()||event2 is TicketDeepLinkData&&event2.isReferrerInvite) {
					val userFlow = (userProvider as UserStateProvider).getUserCoroutineFlow()
					(configProvider as AppSettingsStore).buildTypeConfig
					// Pairs the latest user and config values, and the handler receives them as a
					// Kotlin Pair.
					val combined = Observable.combineLatest(
						userFlow.asObservable(),
						StateHolder(2,AppConfig()).asObservable()
						,BiFunction<Any,Any,Pair<Any,Any>> { t1, t2 -> t1 to t2 }
					)
					val source = combined.firstOrError()
					source.subscribeSingle(DeepLinkResultHandler(this,event,2),DeepLinkResultHandler(this,event,3))
					// Returning here keeps the link from being opened a second time by the
					// branches below.
					return
				}
			}
			// A null event skips every wait and opens UnknownDeepLinkData at the end.
			if(event!=null&&DeepLinkDataChecks.requiresUserState(event)) {
				val userFlow = (userProvider as UserStateProvider).getUserCoroutineFlow()
				val userObservable = userFlow.asObservable()
				val source2 = userObservable.firstOrError()
				// Mode 0 opens the link with the guest flag, and mode 1 opens it without the flag
				// on error.
				source2.subscribeSingle(DeepLinkResultHandler(this,event,0),DeepLinkResultHandler(this,event,1))
			}
			else {
				if(event!=null) {
					val event3 = event
					// A user link needs both userId and username here; a match opens the friends
					// tab for a guest, else the link, on success and UnknownDeepLinkData on error.
					if(event3 is UserDeepLinkData&&event3.id!=null&&event3.name!=null||event is ChallengesDeepLinkData||event is SocialInboxDeepLinkData||
						event is CommunityDeepLinkData||event is PostDeepLinkData||event is VideoDeepLinkData
					)	{
						val userFlow2 = (userProvider as UserStateProvider).getUserCoroutineFlow()
						val source3 = userFlow2.asObservable().firstOrError()
						source3.subscribeSingle(DeepLinkActionHandler(this,event),DeepLinkActionHandler(this,3))
						return
					}
				}
				// Reached for links that need no user data, which are opened right away.
				getView().openDeepLink(event?:UnknownDeepLinkData)
			}
		}
}
