/*
 * Immutable menu entry pairing a drawable icon and title with a transactions screen type.
 */
package transactionsmenu

import androidx.annotation.DrawableRes
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsScreenType

data class UserTransactionsMenu(
    @DrawableRes val icon: Int,
    val title: String,
    val screenType: UserTransactionsScreenType
)
