/*
 * Formats a balance for display as a SpannedString. Free-spins balances become an upper-cased
 * localized count. Cash balances become the config's money format of the amount followed by the
 * config's currency.
 */
package app.account.presentation

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.featureflags3.UserFeatureAccountConfig
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import localization3.TextFormatter

class BalanceTextMapper(
    localizationManager: TextFormatter,
    mapperType: Int
) : BaseUiMapper(localizationManager, mapperType) {

    fun formatBalance(
        isFreeSpinsBalance: Boolean,
        balance: Double,
        config: UserFeatureAccountConfig
    ): SpannedString {
        return buildSpannedString {
            if (isFreeSpinsBalance) {
                // The count is truncated, not rounded: a balance of 3.9 shows as 3.
                append(
                    localizationManager.format2(
                        "bonus.overview.balance.free_spins",
                        balance.toInt().toString()
                    ).uppercase()
                )
            } else {
                append(config.moneyFormat.format(balance))
                c_2.o(this)
                append(config.currency)
            }
        }
    }
}
