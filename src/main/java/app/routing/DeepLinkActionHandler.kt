/*
 * Callback that reacts to a routing result according to its mode, for use as a success or error
 * handler of a single-value subscription. In mode 0 a resolved dynamic link is saved, its UTM
 * params stored and emitted, and session attribution recorded both in the analytics state and as a
 * logged event. Its deep link data then goes back into DeepLinkRouter.routeDeepLink. Mode 2 and
 * the fallback only open a link on the router's view, and DeepLinkRouter pairs them as success and
 * error handler for social links.
 */
package app.routing

import deeplink.DeepLinkView
import app.support.model.SplashUser
import com.norrivia.analytics.model.LinkPayload
import com.norrivia.analytics.model.SessionAttribution
import com.norrivia.analytics.model.SessionAttributionType
import com.norrivia.core.link.AppTabDeepLinkData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.link.DynamicLink
import com.norrivia.multiplatform.data.core.analytics.generated.AttributionContent
import com.norrivia.multiplatform.data.core.analytics.generated.Events
import common.result.BingoProvider

/**
 * Mode 0 handles a dynamic link lookup and 1 its failure; 2 opens the link, or the friends tab for
 * a guest, any other mode
 * the unknown link.
 */
class DeepLinkActionHandler(private val router:DeepLinkRouter,private val mode:Int):(Any?)->Unit {
	/**
	 * Only the secondary constructor sets this; the other modes leave it at UnknownDeepLinkData
	 * and never read it.
	 */
	private var event:DeepLinkData = UnknownDeepLinkData
	override fun invoke(value:Any?) {
		val input = value
		val owner = router
		when(mode) {
			0-> {
				// Mode 0 expects a BingoProvider, and any other input throws ClassCastException
				// here.
				val result = input as BingoProvider<*>
				val dynamicLink = result.getOrNull() as DynamicLink?
				if(dynamicLink!=null) {
					owner.dynamicLinkManager.persistDynamicLink(dynamicLink)
					val utmParams = dynamicLink.utmParams
					if(utmParams!=null) {
						val interactor = owner.utmParamsInteractor
						interactor.preferencesManager.utmParams = utmParams
						interactor.subject().onNext(utmParams)
					}
					val analyticsData = dynamicLink.analyticsData
					val utmParams2 = dynamicLink.utmParams
					val af = owner.analyticsEventLogger
					val payload = LinkPayload(source = utmParams2?.source,medium = utmParams2?.medium,campaign = utmParams2?.campaign,adSet = analyticsData?.adSet,adSetId = analyticsData?.adSetId,adId = analyticsData?.adId)
					val attribution = SessionAttribution(sessionAttributionType = SessionAttributionType.SESSION_ATTRIBUTION_TYPE_AF_LINK,linkPayload = payload)
					af.attributionState.attribution = attribution
					// Unlike the LinkPayload above, the logged event replaces missing values with
					// empty strings, and its fourth field is always null.
					val espAttribution = Events.SessionAttribution(com.norrivia.multiplatform.data.core.analytics.generated.SessionAttributionType.SESSION_ATTRIBUTION_TYPE_AF_LINK,AttributionContent.LinkPayload(utmParams2?.source.orEmpty(),utmParams2?.medium.orEmpty(),utmParams2?.campaign.orEmpty(),null,analyticsData?.adSet.orEmpty(),analyticsData?.adSetId.orEmpty(),analyticsData?.adId.orEmpty()))
					af.logEvent(espAttribution)
				}
				// With no link this is null, which routeDeepLink turns into opening
				// UnknownDeepLinkData.
				val deepLinkData = dynamicLink?.deepLinkData
				owner.routeDeepLink(deepLinkData)
			}
			1-> {
				owner.routeDeepLink(null)
			}
			2-> {
				val user = input as SplashUser
				val view = owner.getView()as DeepLinkView
				val tab = AppTabDeepLinkData(AppTabDeepLinkData.Path.FRIENDS)
				view.openDeepLink(if(user.isGuest) tab else event)
			}
			else-> {
				val metadata = owner.getView()as DeepLinkView
				metadata.openDeepLink(UnknownDeepLinkData)
			}
		}
	}
	/**
	 * Builds mode 2, which opens the event, or the friends tab for a guest.
	 */
	constructor(router:DeepLinkRouter,event:DeepLinkData) : this(router,2) { this.event = event }
}
