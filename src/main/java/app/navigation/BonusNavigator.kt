/*
 * Turns bonus, promotion and welcome-offer navigation requests into fragments and shows them.
 * navigateTo first maps user and menu screen types onto BonusScreenType or BonusDialogScreenType.
 * It then either moves an already open promotions pager to another page, or calls createFragment
 * and passes the result to showFragment. createFragment picks the fragment class from the screen,
 * reading the feature-flag and country values from the config provider of userBonusNavigator, and
 * attaches an analytics screen name through setAnalyticsName. The private helpers choose page
 * fragments and analytics names from PromotionsAndBonusesPageType.
 */
package app.navigation

import android.app.Activity
import fragmentargs.withArgs
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import app.analytics.user.WelmeRixEventLogger
import app.content.LaunchConfigProvider
import app.featureflags3.UserFeatureBonusConfig
import app.flow.collectors.BonusPagerFragment
import app.promotions.active.ActivePromotionsFragment
import app.promotions.available.AvailablePromotionsFragment
import app.promotions.page.SelectPage
import app.promotions.ui.PromotionsAndBonusesFragment
import app.user.navigation.UserBonusNavigator
import app.userinbox.UserInboxFragment
import app.welmerix.WelmeRixFragment
import app.ixrotra.WelmeRixDialogFragment
import bonus.history.HistoryBonusesFragment
import com.norrivia.core.model.CountryType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.menu.navigation.MenuBonusScreenType
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusDialogScreenType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.model.UserBonusDialogScreenType
import com.norrivia.user.navigation.model.UserBonusScreenType
import promo.rewards.PromoRewardsFragment
import feature.bonus.active.ActiveBonusesFragment
import welcomeoffer.AvailableWelcomeOfferBonusUsageDialog

/**
 * Bonus-area navigation provider that forwards screen-visit logging to BaseNavigationProvider; in
 * this code userBonusNavigator is read only for its configProvider.
 */
class BonusNavigator(
    private val userBonusNavigator: UserBonusNavigator,
    private val analyticsEventLogger: WelmeRixEventLogger,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(activity: Activity?, screen: ScreenType, screenArgsData: Any?, modality: Modality) {
        // Menu and user screen types are translated into the bonus types that createFragment
        // understands; for example MenuBonusScreenType.USER_INBOX becomes
        // BonusScreenType.MY_MESSAGES and MenuBonusScreenType.BONUSES becomes BONUS_PAGER. Any
        // other screen passes through unchanged, and that is the only way
        // BonusDialogScreenType.WELCOME_OFFER_BONUS_USAGE reaches createFragment.
        val destinationScreen = when (screen) {
            is UserBonusScreenType -> when (screen) {
                UserBonusScreenType.MY_MESSAGES -> BonusScreenType.MY_MESSAGES
                UserBonusScreenType.BONUS_PAGER -> BonusScreenType.BONUS_PAGER
                UserBonusScreenType.BONUS_PAGE -> BonusScreenType.BONUS_PAGE
                UserBonusScreenType.PROMOTIONS_AND_BONUSES_PAGE -> BonusScreenType.PROMOTIONS_AND_BONUSES_PAGE
                UserBonusScreenType.PROMO_REWARDS -> BonusScreenType.PROMO_REWARDS
            }

            is UserBonusDialogScreenType -> when (screen) {
                UserBonusDialogScreenType.WELCOME_BONUS -> BonusDialogScreenType.WELCOME_BONUS
            }

            is MenuBonusScreenType -> when (screen) {
                MenuBonusScreenType.USER_INBOX -> BonusScreenType.MY_MESSAGES
                MenuBonusScreenType.BONUSES -> BonusScreenType.BONUS_PAGER
                MenuBonusScreenType.PROMO_REWARDS -> BonusScreenType.PROMO_REWARDS
            }

            else -> screen
        }

        // An already open pager only switches its page instead of opening a new screen.
        val modalFragment = (activity as? MainActivity)?.getSheetStack()?.getContainerFragment()
        // Example: a BONUSES request from the menu, with args whose pageType is HISTORY, while
        // PromotionsAndBonusesFragment is the sheet container, sends SelectPage(HISTORY) to its
        // view model and returns. If the container is any other fragment, or the args are missing
        // or of another type, a new fragment is created instead.
        if (destinationScreen == BonusScreenType.BONUS_PAGER &&
            modalFragment is PromotionsAndBonusesFragment &&
            screenArgsData is PromotionsAndBonusesArgsData
        ) {
            modalFragment.viewModel
                .handleAction(SelectPage(screenArgsData.pageType))
            return
        }

        // The modality argument is not read here, so every bonus destination is shown as MODAL. An
        // unsupported screen makes createFragment throw IllegalArgumentException before anything
        // is shown.
        showFragment(
            fragmentActivity = activity,
            screen = destinationScreen,
            fragment = createFragment(destinationScreen, screenArgsData),
            modality = Modality.MODAL,
        )
    }

    /**
     * screenName is a val that each branch assigns exactly once, so any new branch must assign it
     * or the use at setAnalyticsName will not compile. Screens not listed throw
     * IllegalArgumentException.
     */
    override fun createFragment(screen: ScreenType, screenArgsData: Any?): Fragment {
        val screenName: String?
        val fragment = when {
            screen == BonusScreenType.MY_MESSAGES -> {
                screenName = "notifications_messages"
                UserInboxFragment()
            }

            screen == BonusScreenType.BONUS_PAGER -> {
                val pagerArgsData = screenArgsData as? PromotionsAndBonusesArgsData
                // blockingFirst holds the calling thread until the first config item is emitted.
                // configProvider must be a LaunchConfigProvider, or the cast throws
                // ClassCastException.
                val bonusFeatureFlagConfig: UserFeatureBonusConfig =
                    kotlinx.coroutines.rx3.d_2.b(
                        (userBonusNavigator.configProvider as LaunchConfigProvider).bonusConfigFlow,
                    ).blockingFirst()
                // With the promotion hub flag on, the tabbed PromotionsAndBonusesFragment is used,
                // and otherwise BonusPagerFragment. Both receive the caller's args, or default
                // args that open AVAILABLE_PROMOTION when the args are absent or are not
                // PromotionsAndBonusesArgsData.
                if (bonusFeatureFlagConfig.isPromotionHubEnabled) {
                    val data =
                        pagerArgsData
                            ?: PromotionsAndBonusesArgsData(
                                pageType = PromotionsAndBonusesPageType.AVAILABLE_PROMOTION,
                            )
                    screenName = null
                    PromotionsAndBonusesFragment().withArgs(data)
                } else {
                    val data =
                        pagerArgsData
                            ?: PromotionsAndBonusesArgsData(
                                pageType = PromotionsAndBonusesPageType.AVAILABLE_PROMOTION,
                            )
                    screenName = null
                    BonusPagerFragment().withArgs(data)
                }
            }

            screen == BonusScreenType.PROMO_REWARDS -> {
                screenName = null
                PromoRewardsFragment()
            }

            screen == BonusScreenType.BONUS_PAGE -> {
                // This is a hard cast, so missing or wrong-typed args throw here, unlike the pager
                // branch, which falls back to default args.
                val data: PromotionsAndBonusesArgsData = screenArgsData as PromotionsAndBonusesArgsData
                screenName = data.getBonusPageAnalyticsScreenName()
                // remoteFragment sends ACTIVE_PROMOTION to AvailablePromotionsFragment. BONUS_PAGE
                // with that page type therefore shows available promotions, whereas
                // PROMOTIONS_AND_BONUSES_PAGE shows ActivePromotionsFragment.
                remoteFragment(data.pageType)
            }

            screen == BonusScreenType.PROMOTIONS_AND_BONUSES_PAGE -> {
                val data = screenArgsData as? PromotionsAndBonusesArgsData
                // Missing or wrong-typed args leave screenName null and open
                // AvailablePromotionsFragment. With pageType BONUSES, the name is
                // promotions_bonuses and the fragment is ActiveBonusesFragment.
                screenName = data?.pageType?.getAnalyticsScreenName()
                pagerFragment(data?.pageType)
            }

            screen == BonusDialogScreenType.WELCOME_BONUS -> {
                screenName = null
                // The four listed countries get WelmeRixFragment, and every other country gets
                // WelmeRixDialogFragment.
                when ((userBonusNavigator.configProvider as LaunchConfigProvider).countryType) {
                    CountryType.SERBIA,
                    CountryType.NAPOLEON,
                    CountryType.NAPOLEON_DICE,
                    CountryType.DOTCOM,
                        -> WelmeRixFragment()

                    else -> WelmeRixDialogFragment()
                }
            }

            screen == BonusDialogScreenType.WELCOME_OFFER_BONUS_USAGE -> {
                // The args must be AvailableWelcomeOfferPromotionBonusUsageDialogArgsData or the
                // cast throws; this dialog gets no analytics name.
                val data = screenArgsData as AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
                screenName = null
                AvailableWelcomeOfferBonusUsageDialog().withArgs(data)
            }

            else -> throw IllegalArgumentException("Navigation for $screen is not provided.")
        }

        // This runs for every branch that did not throw, including those whose screenName is null.
        setAnalyticsName(fragment, screenName)

        return fragment
    }

    /**
     * Used only for BONUS_PAGE. The else branch catches ACTIVE_PROMOTION, the one page type not
     * listed, and maps it to the available-promotions list.
     */
    private fun remoteFragment(pageType: PromotionsAndBonusesPageType) =
        when (pageType) {
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION -> AvailablePromotionsFragment()
            PromotionsAndBonusesPageType.BONUSES -> ActiveBonusesFragment()
            PromotionsAndBonusesPageType.HISTORY -> HistoryBonusesFragment()
            else -> AvailablePromotionsFragment()
        }

    /**
     * Used only for PROMOTIONS_AND_BONUSES_PAGE. A null page type, which comes from absent or
     * wrong-typed args, falls to AvailablePromotionsFragment together with AVAILABLE_PROMOTION.
     */
    private fun pagerFragment(pageType: PromotionsAndBonusesPageType?) =
        when (pageType) {
            PromotionsAndBonusesPageType.BONUSES -> ActiveBonusesFragment()
            PromotionsAndBonusesPageType.HISTORY -> HistoryBonusesFragment()
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION,
            null,
                -> AvailablePromotionsFragment()

            PromotionsAndBonusesPageType.ACTIVE_PROMOTION -> ActivePromotionsFragment()
        }

    /**
     * The when lists every page type with no else, so adding a page type forces a name to be
     * chosen here.
     */
    private fun PromotionsAndBonusesPageType.getAnalyticsScreenName(): String? {
        return when (this) {
            PromotionsAndBonusesPageType.BONUSES -> "promotions_bonuses"
            PromotionsAndBonusesPageType.HISTORY -> "promotions_history"
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION -> "promotions_offers"
            PromotionsAndBonusesPageType.ACTIVE_PROMOTION -> "promotions_in_progress"
        }
    }

    /**
     * Promotion page types, and args without a page type, have no bonus-page analytics name, so they
     * return null.
     */
    private fun PromotionsAndBonusesArgsData.getBonusPageAnalyticsScreenName(): String? {
        // These names differ from the promotions-page names: BONUSES logs bonuses_active here but
        // promotions_bonuses in getAnalyticsScreenName.
        return when (pageType) {
            PromotionsAndBonusesPageType.BONUSES -> "bonuses_active"
            PromotionsAndBonusesPageType.HISTORY -> "bonuses_history"
            PromotionsAndBonusesPageType.AVAILABLE_PROMOTION,
            PromotionsAndBonusesPageType.ACTIVE_PROMOTION,
            null,
                -> null
        }
    }
}
