/*
 * Turns a pager's page models into fragments and titles. The constructor's kind decides which page
 * class each position is cast to and which screen type it maps to. The screen navigator then
 * creates each fragment with that type and the page's args, or null. Titles come from the page's
 * runtime type alone, whatever the kind.
 */
package app.ui2

import androidx.fragment.app.Fragment
import app.bonus2.BonusPage
import app.navigation.ScreenNavigator
import app.pager.ContentFragmentAdapter
import app.promotions.page.PromotionsAndBonusesPage
import com.norrivia.menu.favorites.pager.models.FavoritesPageType
import com.norrivia.menu.navigation.MenuScreenType
import com.norrivia.menu.notifications.pager.models.NotificationsPageType
import com.norrivia.user.navigation.BonusScreenType
import menu.favorites.FavoritesPage
import notifications5.NotificationsPage

/**
 * The pages of the app's tabbed screens, each built through the screen navigator: [kind] 1 is the
 * notifications hub (matches, favourites), 3 the bonus pager, 4 the favourites notifications pager
 * (teams, competitions) and 5 the promotions and bonuses hub (each page opened by its args' page type).
 */
class BingoPagerAdapter(
    fragment: Fragment,
    private val navigator: ScreenNavigator,
    private val kind: Int = 0,
) : ContentFragmentAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // A page that is not of the kind's class fails its cast with ClassCastException.
        val page = getItem(position)
        // Any kind other than 1, 3, 4 or 5, the default 0 included, throws
        // IllegalArgumentException.
        return when (kind) {
            1 -> navigator.createScreenFragment(
                when ((page as NotificationsPage).type) {
                    NotificationsPageType.MATCHES -> MenuScreenType.NOTIFICATIONS_MATCHES
                    NotificationsPageType.FAVOURITES -> MenuScreenType.NOTIFICATIONS_FAVOURITES
                },
                null,
            )
            // Bonus pages carry their own screen type and args, so nothing is mapped here.
            3 -> (page as BonusPage).let { navigator.createScreenFragment(it.screenType, it.argsData) }
            4 -> navigator.createScreenFragment(
                when ((page as FavoritesPage).page) {
                    FavoritesPageType.TEAMS -> MenuScreenType.FAVORITES_TEAMS
                    FavoritesPageType.COMPETITIONS -> MenuScreenType.FAVORITES_COMPETITIONS
                },
                null,
            )
            5 -> navigator.createScreenFragment(
                BonusScreenType.PROMOTIONS_AND_BONUSES_PAGE,
                (page as PromotionsAndBonusesPage).argsData,
            )
            else -> throw IllegalArgumentException("No pages of kind $kind")
        }
    }

    /**
     * A page of no known class gets an empty title.
     */
    override fun getTitle(position: Int): CharSequence =
        when (val page = getItem(position)) {
            is NotificationsPage -> page.title
            is BonusPage -> page.title
            is FavoritesPage -> page.title
            is PromotionsAndBonusesPage -> page.title
            else -> ""
        }
}
