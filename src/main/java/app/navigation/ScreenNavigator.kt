/*
 * Chooses, for each screen type, the navigation provider that builds and shows it, and forwards
 * navigation and fragment requests to that provider. getNavigationProvider tests the type
 * interfaces from top to bottom and the first match wins, so a screen implementing several of them
 * goes to the earliest one listed; a null or unlisted screen throws. navigate,
 * createScreenFragment and openScreen each do that lookup and then delegate, so an unknown type
 * fails before any provider is called. hasOpenModal reads the back stacks of the activity's
 * navigators and uses none of the providers.
 */
package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.navigation.SplashUserScreenType
import com.norrivia.casino.navigation.model.CasinoAppScreenType
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoOtherAppScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.navigation.GamesAppScreenType
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.lotto.navigation.model.LottoCasinoScreenType
import com.norrivia.lotto.navigation.model.LottoScreenType
import com.norrivia.lotto.navigation.model.LottoUserScreenType
import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuBonusScreenType
import com.norrivia.menu.navigation.MenuCommonScreenType
import com.norrivia.menu.navigation.MenuDialogScreenType
import com.norrivia.menu.navigation.MenuScreenType
import com.norrivia.menu.navigation.MenuUserScreenType
import com.norrivia.menu.settings.navigation.SettingsScreenType
import com.norrivia.menu.settings.navigation.SettingsUserScreenType
import com.norrivia.survey.navigation.SurveyDialogScreenType
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType
import com.norrivia.user.navigation.BonusAppScreenType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.BonusUserScreenType
import com.norrivia.user.navigation.UserAppScreenType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserMenuScreenType
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.navigation.UserSocialScreenType
import com.norrivia.user.navigation.model.UserBonusDialogScreenType
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.model.UserBonusScreenType
import com.norrivia.version.navigation.VersionScreenType
import com.norrivia.wiki.navigation.WikiScreenType
import navigator.RootActivity

/**
 * One provider can serve several families: the user provider answers nine screen-type interfaces,
 * and the app, bonus and menu providers five each. A new screen type therefore needs a branch in
 * getNavigationProvider, but a constructor parameter only if it needs a new provider.
 */
class ScreenNavigator(
    private val coreNavigationProvider: BrowserFilterNavigator,
    private val appNavigationProvider: MainScreenNavigator,
    private val commonNavigationProvider: AppNavigator,
    private val casinoNavigationProvider: CasinoNavigator,
    private val userNavigationProvider: UserScreenRouter,
    private val bonusNavigationProvider: BonusNavigator,
    private val sportAppNavigationProvider: OtherAppNavigator,
    private val menuNavigationProvider: MenuNavigatorScreens,
    private val lottoNavigationProvider: LottoScreenNavigator,
    private val socialNavigationProvider: SolraVioNavigator,
    private val wikiNavigationProvider: WikiNavigator,
    private val surveyNavigationProvider: SurveyNavigator,
) {
    /**
     * The parameter is nullable, but a null screen matches no is check and reaches else, throwing
     * IllegalArgumentException with the message Unknown screen type: null.
     */
    fun getNavigationProvider(screen: ScreenType?): BaseNavigationProvider = when {
        // CoreUiScreenType is tested first, so a screen that also implements any later interface
        // still routes to the core provider.
        screen is CoreUiScreenType -> coreNavigationProvider
        // Common screen types.
        screen is CommonActivityScreenType -> commonNavigationProvider
        // Menu-common and version screens are grouped with common activity screens on the common
        // provider, not the menu one.
        screen is MenuCommonScreenType -> commonNavigationProvider
        screen is VersionScreenType -> commonNavigationProvider
        // Casino screen types.
        screen is CasinoScreenType -> casinoNavigationProvider
        screen is CasinoDialogScreenType -> casinoNavigationProvider
        // Lotto screens shown in the casino go to the casino provider; other lotto screens are
        // matched by LottoScreenType further down.
        screen is LottoCasinoScreenType -> casinoNavigationProvider
        // User screen types.
        screen is UserScreenType -> userNavigationProvider
        screen is UserDialogScreenType -> userNavigationProvider
        // User-facing screens from other features (casino, menu, settings, splash, bonus,
        // transactions, lotto) all route to the user provider.
        screen is CasinoUserScreenType -> userNavigationProvider
        screen is MenuUserScreenType -> userNavigationProvider
        screen is SettingsUserScreenType -> userNavigationProvider
        screen is SplashUserScreenType -> userNavigationProvider
        screen is BonusUserScreenType -> userNavigationProvider
        screen is UserTransactionsScreenType -> userNavigationProvider
        screen is LottoUserScreenType -> userNavigationProvider
        // Although placed among the user types, the user-bonus screens route to the bonus
        // provider. A type that also implemented UserScreenType would already have matched above.
        screen is UserBonusScreenType -> bonusNavigationProvider
        screen is UserBonusDialogScreenType -> bonusNavigationProvider
        // Bonus screen types.
        screen is BonusScreenType -> bonusNavigationProvider
        screen is BonusDialogScreenType -> bonusNavigationProvider
        // Menu bonus screens go to the bonus provider rather than the menu provider.
        screen is MenuBonusScreenType -> bonusNavigationProvider
        // Lotto screen types.
        screen is LottoScreenType -> lottoNavigationProvider

        // Sport app screens and casino screens for the other app share one provider.
        screen is SportAppScreenType -> sportAppNavigationProvider
        screen is CasinoOtherAppScreenType -> sportAppNavigationProvider

        // App screen types.
        screen is AppScreenType -> appNavigationProvider
        // App-level screens from games, user, casino and bonus all route to the main screen
        // provider, and only after every feature check above has failed.
        screen is GamesAppScreenType -> appNavigationProvider
        screen is UserAppScreenType -> appNavigationProvider
        screen is CasinoAppScreenType -> appNavigationProvider
        screen is BonusAppScreenType -> appNavigationProvider
        // Menu.
        screen is MenuScreenType -> menuNavigationProvider
        screen is MenuDialogScreenType -> menuNavigationProvider
        // Settings, help and user-menu screens go to the menu provider, while user settings
        // screens, matched earlier, stay with the user provider.
        screen is SettingsScreenType -> menuNavigationProvider
        screen is HelpScreenType -> menuNavigationProvider
        screen is UserMenuScreenType -> menuNavigationProvider
        // Social.
        screen is UserSocialScreenType -> socialNavigationProvider
        // Wiki.
        screen is WikiScreenType -> wikiNavigationProvider
        // Survey.
        screen is SurveyDialogScreenType -> surveyNavigationProvider
        else -> throw IllegalArgumentException("Unknown screen type: $screen.")
    }

    /**
     * Whether a back step is open (the toolbar shows a back arrow, else a close icon). On
     * MainActivity the modal navigator is asked while it holds screens, otherwise the root
     * navigator. MainActivity is matched first so it gets that modal check. Any other activity, or
     * null, returns false.
     */
    fun hasOpenModal(activity: FragmentActivity?): Boolean = when (activity) {
        is MainActivity -> if (activity.getSheetStack().getStackSize() > 0) activity.getSheetStack().canPopBackStack() else activity.rootNavigator().canPopBackStack()
        is RootActivity -> activity.rootNavigator().canPopBackStack()
        else -> false
    }

    /**
     * The modality and the original args object pass through unchanged, so a provider can hand the
     * modality to showFragment to choose sheet or root placement.
     */
    fun navigate(activity: Activity?, screen: ScreenType, args: Any?, modality: Modality) {
        getNavigationProvider(screen).navigateTo(activity, screen, args, modality)
    }

    /**
     * Builds the fragment without showing it; placing it is left to the caller.
     */
    fun createScreenFragment(screen: ScreenType, args: Any?): Fragment =
        getNavigationProvider(screen).createFragment(screen, args)

    /** The fragment of [screen] with its [args], for a container the caller shows it in (a main tab). */
    fun openScreen(screen: ScreenType, args: Any?): Fragment = createScreenFragment(screen, args)
}
