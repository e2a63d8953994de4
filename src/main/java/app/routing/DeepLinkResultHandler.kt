/*
 * Callback for DeepLinkRouter's user-state lookups that opens the captured link on the router's
 * view. Mode 0, the success case for links needing user state, also passes the user's guest flag.
 * Every other mode opens the link alone, so an error still shows it.
 */
package app.routing

import deeplink.DeepLinkView
import config2.AppConfig
import app.support.model.SplashUser
import com.norrivia.core.link.DeepLinkData

class DeepLinkResultHandler(private val infoScreen:DeepLinkRouter,private val data:DeepLinkData,private val mode:Int):(Any?)->Unit {
	override fun invoke(value:Any?) {
		val router = infoScreen
		when(mode) {
			0-> {
				val from = value as SplashUser
				val deepLinkData = data
				val context = router.getView()as DeepLinkView
				val isGuest = from.isGuest
				context.openDeepLink(deepLinkData,isGuest)
			}
			1-> {
				val peekLastHandler = data
				val mvpView = router.getView()as DeepLinkView
				mvpView.openDeepLink(peekLastHandler)
			}
			2-> {
				// Mode 2 receives the combined user and config pair from the referrer-invite path.
				val operand = value as Pair<*,*>
				val copyState = operand.first as SplashUser
				val from2 = operand.second as AppConfig
				val isAffiliate = data
				val isDormantDeepLinkData = router.getView()as DeepLinkView
				isDormantDeepLinkData.openDeepLink(isAffiliate)
			}
			else-> {
				val deepLinkRouter = data
				val address = router.getView()as DeepLinkView
				address.openDeepLink(deepLinkRouter)
			}
		}
	}
}
