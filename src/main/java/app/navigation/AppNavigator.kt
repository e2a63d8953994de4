/*
 * Turns a requested screen type into either an activity launch or a fragment for a host activity.
 * navigateTo handles several activity screen types itself and passes every other type to
 * showFragment, with a fragment from createFragment. For MAIN_SCREEN, resolveScreenIntent maps the
 * ScreenData to an intent plus a flag that says whether the intent opens MainActivity. When the
 * caller is the splash activity, startScreen uses that flag: it starts MainActivity directly, and
 * it puts any other target on a new task stack with MainActivity below it.
 */
package app.navigation

import app.analytics.ScreenVisitAnalyticsLogger
import android.app.Activity
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import app.integration.GamesAppAvailability
import app.registration.adapter.RegistrationGsonAdapter
import app.ui3.UiHelpers
import com.norrivia.activity.browser.BrowserActivity
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.link.model.LinkHandlingActivityArgsData
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.activity.splash.model.SplashActivityArgsData
import com.norrivia.activity.zendesk.ZendeskActivity
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.games.ui.main.model.MainActivityArgsData
import com.norrivia.menu.navigation.MenuCommonScreenType
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.version.navigation.VersionNavigator
import com.norrivia.version.navigation.VersionScreenType
import splash.SplashDataSource
import app.navigation.UserScreenRouter.Companion.isPreLoginScreen
import app.navigation.UserScreenRouter.Companion.mapToUserScreen

/**
 * Only version screens get fragments here; the other handled types open activities or start an
 * in-app update.
 */
class AppNavigator(
    private val versionNavigator: VersionNavigator,
    private val userNavigationProvider: UserScreenRouter,
    private val analyticsEventLogger: RegistrationGsonAdapter,
    private val storeProvider: GamesAppAvailability,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger), SplashDataSource {
    companion object {
        /**
         * The isMainActivity flag set to true tells startScreen to start this intent directly,
         * with no extra stack.
         */
        private fun createMainLaunch(activity: Activity, data: ScreenData?): NavigationIntentInfo =
            NavigationIntentInfo(MainActivity.createActivityIntent(activity, MainActivityArgsData(data)), isMainActivity = true)
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun navigateTo(
        activity: Activity?,
        screen: ScreenType,
        data: Any?,
        modality: Modality,
    ) {
        when (screen) {
            // data must be a LinkHandlingActivityArgsData; the hard cast throws on any other
            // value, including null.
            CommonActivityScreenType.LINK_HANDLING -> activity?.startActivity(
                LinkHandlingActivity.createActivityIntent(
                    activity,
                    data as LinkHandlingActivityArgsData,
                )
            )

            CommonActivityScreenType.SPLASH_SCREEN -> {
                // A missing or wrongly typed argument falls back to args built with null, so the
                // splash screen always starts.
                val args = data as? SplashActivityArgsData ?: SplashActivityArgsData(null)
                activity?.startActivity(
                    SplashActivity.createActivityIntent(
                        activity,
                        args,
                    )
                )
            }

            CommonActivityScreenType.MAIN_SCREEN -> {
                // Only a launch from splash builds a back stack, through startScreen; any other
                // activity starts the resolved intent on its current task.
                if (activity is SplashActivity) {
                    // A deep link becomes ScreenData with addToBackStack set to true before it is
                    // resolved, so it takes the same route as plain ScreenData.
                    when (data) {
                        is DeepLinkData -> startScreen(
                            activity = activity,
                            data = data.toScreenData(urlPath = null, addToBackStack = true)
                        )

                        is ScreenData -> startScreen(activity = activity, data = data)
                        else -> {
                            // Any other data, null included, opens MainActivity with no screen
                            // data.
                            activity.startActivity(
                                MainActivity.createActivityIntent(
                                    context = activity,
                                    args = MainActivityArgsData(mainScreenData = null),
                                )
                            )
                        }
                    }
                } else {
                    // Without a ScreenData argument, resolveScreenIntent takes its last branch and
                    // opens a plain MainActivity.
                    activity?.startActivity(
                        resolveScreenIntent(activity, data as? ScreenData).intent,
                    )
                }
            }

            // The activity is passed on even when it is null.
            VersionScreenType.GOOGLE_IN_APP_UPDATE -> storeProvider.startInAppUpdate(activity)

            // Two screen types from different modules open the same help article intent.
            CommonActivityScreenType.ZENDESK, MenuCommonScreenType.ZENDESK -> {
                activity?.startActivity(
                    ZendeskActivity.createIntentOpenArticle(activity)
                )
            }

            else -> showFragment(
                fragmentActivity = activity,
                screen = screen,
                fragment = createFragment(screen, data),
                modality = modality,
            )
        }
    }

    /**
     * Any type other than VersionScreenType throws IllegalStateException through error(), so this
     * navigator builds version fragments only.
     */
    override fun createFragment(screen: ScreenType, data: Any?): Fragment {
        val fragment = when (screen) {
            is VersionScreenType -> versionNavigator.createFragment(screen, data)
            else -> error("Navigation for $screen is not provided.")
        }
        // Every fragment built here gets an analytics name from the screen type before it is
        // returned.
        setAnalyticsName(fragment, analyticsEventLogger.getScreenName(screen))
        return fragment
    }

    /**
     * The branches are checked in order, so a login requirement wins over every other rule. For
     * example, an AppScreenType with requiresLogin true opens MainActivity on the LOGIN screen,
     * not on the AppScreenType.
     */
    private fun resolveScreenIntent(
        activity: Activity,
        screenData: ScreenData?,
    ): NavigationIntentInfo = when {
        screenData?.requiresLogin == true -> {
            // The original target is stored before the login screen opens, so it can still be read
            // after the redirect.
            UiHelpers.currentScreenData = screenData
            createMainLaunch(activity = activity, data = ScreenData(screenType = UserScreenType.LOGIN))
        }

        // App screens are shown inside MainActivity and keep their data.
        screenData?.screenType is AppScreenType -> createMainLaunch(activity, screenData)

        // MAIN_SCREEN passes null, so MainActivity opens with its default content.
        screenData?.screenType == CommonActivityScreenType.MAIN_SCREEN -> createMainLaunch(activity, null)

        // Each remaining non-null screen opens in its own activity.
        screenData != null -> {
            val screenType = screenData.screenType
            val isPreLoginScreen = screenType.isPreLoginScreen()
            // Every casino screen type counts as a browser screen, as does the core BROWSER type.
            val isBrowserScreen = screenType == CoreUiScreenType.BROWSER || screenType is CasinoScreenType
            val intent = when {
                // A pre-login screen is checked first, so it opens in the account activity even if
                // it is also a browser type. It copies every field but replaces the type with its
                // mapped user screen.
                isPreLoginScreen -> UserAccountActivity.createActivityIntent(
                    context = activity,
                    argsData =
                        UserAccountActivityArgsData(
                            screenData = ScreenData(
                                screenType = screenType.mapToUserScreen(),
                                data = screenData.data,
                                requiresLogin = screenData.requiresLogin,
                                clearTask = screenData.clearTask,
                                modality = screenData.modality,
                            )
                        ),
                )

                // Only browser screens allow landscape orientation.
                isBrowserScreen -> BrowserActivity.createActivityIntent(
                    context = activity,
                    argsData = SingleFragmentActivityArgsData(
                        screenData = screenData,
                        allowLandscapeOrientation = true,
                    )
                )

                else -> SingleFragmentActivity.createActivityIntent(
                    context = activity,
                    argsData = SingleFragmentActivityArgsData(screenData = screenData, allowLandscapeOrientation = false),
                )
            }

            // A false flag makes startScreen place MainActivity under this intent.
            NavigationIntentInfo(intent, isMainActivity = false)
        }

        else -> createMainLaunch(activity, null)
    }

    /**
     * The caller must be an activity; the resolved intent decides whether a stack is built.
     */
    private fun startScreen(
        activity: Activity,
        data: ScreenData?,
    ) {
        val screenIntentInfo = resolveScreenIntent(activity, data)
        val isMainActivity = screenIntentInfo.isMainActivity
        val intent = screenIntentInfo.intent
        if (isMainActivity) {
            activity.startActivity(intent)
        } else {
            // MainActivity is the root of the new task, so leaving the target screen goes back to
            // the main screen rather than to splash.
            val newTaskBuilder = TaskStackBuilder.create(activity)
            newTaskBuilder.addNextIntent(
                MainActivity.createActivityIntent(
                    context = activity,
                    args = MainActivityArgsData(null),
                )
            )
            // Any parent activities declared for the target are added between MainActivity and the
            // target.
            newTaskBuilder.addNextIntentWithParentStack(intent)
            // All intents on the stack start together as one new task.
            newTaskBuilder.startActivities()
        }
    }
}
