/*
 * Opens the wiki screen as a CouponScope fragment through the base openScreen, with closeOnReturn
 * false and fragment creation deferred to a lambda that calls createFragment.
 */
package app.navigation

import android.app.Activity
import fragmentargs.withArgs
import androidx.fragment.app.Fragment
import app.wiki.CouponScope
import app.analytics.ScreenVisitAnalyticsLogger
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.wiki.feature.model.WikiArgsData
import com.norrivia.wiki.navigation.WikiScreenType

class WikiNavigator(
    val wikiNavigator: app.wiki.navigation.WikiNavigator,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(activity: Activity?, fragmentScreen: ScreenType, args: Any?, modality: Modality) {
        openScreen(
            activity = activity,
            screen = fragmentScreen,
            args = args,
            closeOnReturn = false,
            fragmentProvider = { createFragment(fragmentScreen, args) }
        )
    }

    override fun createFragment(fragmentScreen: ScreenType, args: Any?): Fragment {
        return when (fragmentScreen) {
            // Only WIKI is supported; its argument must be WikiArgsData, and a null or other type
            // throws on the cast.
            WikiScreenType.WIKI ->
                (args as WikiArgsData
                        ).let {
                            CouponScope().apply {
                                withArgs(it)

                                // When WikiArgsData has a screen name, it is also stored under
                                // screen_name in the fragment arguments; if arguments is still
                                // null after withArgs, the put is skipped.
                                it.screenName?.let {
                                    arguments?.putString("screen_name", it)
                                }
                            }
                        }

            else -> throw IllegalArgumentException("Navigation for $fragmentScreen is not provided.")
        }
    }
}
