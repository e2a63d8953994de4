package bonuses

import accountmodel.AccountBonusesUiState
import accountrow.AccountRowItemUiState
import app.account.presentation.AccountMapper
import app.account.presentation.BonusOverviewItemsProvider
import app.di.CompactNumberFormatter
import app.featureflags3.UserFeatureAccountConfig
import bonus.BonusAmounts
import com.norrivia.core.model.CountryType
import com.norrivia.user.feature_account.R
import com.norrivia.user.navigation.model.UserBonusScreenType

/**
 * Builds the account screen's bonuses card from the bonus totals: the promotion hub row, then the
 * sport and free-bet rows and the casino, free-spins and virtual rows of [BonusOverviewItemsProvider].
 */
class AccountBonusesProvider(
    private val mapper: AccountMapper,
    private val amounts: BonusAmounts,
    private val config: UserFeatureAccountConfig,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val balanceMapper = mapper.accountBonusesMapper
        val rows = mutableListOf<AccountRowItemUiState>()
        // Every row opens the same bonus pager screen.
        val screenType = UserBonusScreenType.BONUS_PAGER
        rows.add(
            AccountRowItemUiState(
                iconDrawableRes = R.drawable.account_row_item_ic_promotion_hub,
                title = balanceMapper.getText("bonus_comms.promotion_hub_title"),
                navigationScreenType = screenType,
            )
        )
        // For Napoleon countries only the promotion hub row is shown.
        if (!config.country.isNapoleon()) {
            // Sport and free-bet rows appear only for positive amounts.
            if (CompactNumberFormatter.isPositive(amounts.sportAmount)) {
                rows.add(
                    AccountRowItemUiState(
                        iconDrawableRes = R.drawable.account_row_item_ic_sport_bonus,
                        title = balanceMapper.getText("bonus.overview.sport"),
                        actionLabel = balanceMapper.formatBalance(false, amounts.sportAmount, config),
                        showArrow = false,
                        navigationScreenType = screenType,
                    )
                )
            }
            if (CompactNumberFormatter.isPositive(amounts.freeBetAmount)) {
                rows.add(
                    AccountRowItemUiState(
                        iconDrawableRes = R.drawable.account_row_item_ic_free_bet,
                        title = balanceMapper.getText("bonus.overview.free-bet"),
                        actionLabel = balanceMapper.formatBalance(false, amounts.freeBetAmount, config),
                        showArrow = false,
                        navigationScreenType = screenType,
                    )
                )
            }
            val country = config.country
            // Casino and free-spins rows are skipped for Serbia, the virtual row is shown only for
            // Poland, and the live-dealer row only when live dealer is on.
            if (country != CountryType.SERBIA) {
                BonusOverviewItemsProvider(rows, balanceMapper, amounts, config, 0).invoke()
            }
            if (country == CountryType.POLAND && CompactNumberFormatter.isPositive(amounts.virtualAmount)) {
                BonusOverviewItemsProvider(rows, balanceMapper, amounts, config, 1).invoke()
            }
            if (config.liveDealerEnabled && CompactNumberFormatter.isPositive(amounts.liveDealerAmount)) {
                BonusOverviewItemsProvider(rows, balanceMapper, amounts, config, 2).invoke()
            }
        }
        return AccountBonusesUiState(rows)
    }
}
