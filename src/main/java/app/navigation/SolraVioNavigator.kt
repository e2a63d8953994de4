/*
 * Opens the social promo screen for three social screen types by building a SolraVioFragment and
 * showing it with the requested modality through the base provider.
 */
package app.navigation

import android.app.Activity
import fragmentargs.withArgs
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import app.promo.social.SolraVioFragment
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.promo.social.model.SolraVioArgsData
import com.norrivia.user.navigation.UserSocialScreenType

class SolraVioNavigator(
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(activity: Activity?, fragmentScreen: ScreenType, args: Any?, modality: Modality) {
        val fragment = createFragment(fragmentScreen, args)

        showFragment(activity, fragmentScreen, fragment, modality)
    }

    override fun createFragment(fragmentScreen: ScreenType, args: Any?): Fragment {
        // Only NOTIFICATIONS, CHAT and MY_PROFILE are accepted; any other screen type throws
        // IllegalStateException before a fragment is created.
        val type = when (fragmentScreen) {
            UserSocialScreenType.NOTIFICATIONS -> SolraVioArgsData.Type.NOTIFICATIONS
            UserSocialScreenType.CHAT -> SolraVioArgsData.Type.CHAT
            UserSocialScreenType.MY_PROFILE -> SolraVioArgsData.Type.MY_PROFILE
            else -> error("Unsupported social promo screen type.")
        }

        val argsData = SolraVioArgsData(type = type)

        // The chosen type reaches the fragment as SolraVioArgsData attached through withArgs.
        return SolraVioFragment().apply {
            withArgs(argsData)
        }
    }
}
