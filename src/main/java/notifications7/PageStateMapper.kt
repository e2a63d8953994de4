/*
 * Turns each MenuConfig into FavoritesPagerInputData holding just its favoriteItems, the
 * presenter's first map step.
 */
package notifications7

import io.reactivex.rxjava3.functions.Function
import menu.favorites.FavoritesPagerInputData
import app.menu4.MenuConfig

object PageStateMapper : Function<MenuConfig, FavoritesPagerInputData> {
    override fun apply(it: MenuConfig): FavoritesPagerInputData {
        return FavoritesPagerInputData(it.favoriteItems)
    }
}
