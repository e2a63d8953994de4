/*
 * Appends bonus balance rows to a list supplied by the caller, and the id chosen at construction
 * decides which rows invoke adds. Id 0 adds a casino row and a free-spins row, each only when its
 * amount is positive, and returns Unit. Id 1 adds a virtual row and every other id adds a
 * live-dealer row; both add without any check and return the boolean from List.add. Each row's
 * title comes from the mapper by text key, and its balance text comes from formatBalance with the
 * account config.
 */
package app.account.presentation;

import accountrow.AccountRowItemUiState;

import bonus.BonusAmounts;


import com.norrivia.user.navigation.model.UserBonusScreenType;

import app.di.CompactNumberFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.featureflags3.UserFeatureAccountConfig;

public final class BonusOverviewItemsProvider implements Function0 {
    public final int id;
    /**
     * Stored as passed, so invoke writes into the caller's list, and invoking twice appends the
     * same rows twice.
     */
    public final List items;
    public final BalanceTextMapper mapper;
    public final BonusAmounts amounts;
    public final UserFeatureAccountConfig userBalanceResources;

    public BonusOverviewItemsProvider(List items, BalanceTextMapper mapper, BonusAmounts amounts,
            UserFeatureAccountConfig userBalanceResources, int id) {
        this.id = id;
        this.items = items;
        this.mapper = mapper;
        this.amounts = amounts;
        this.userBalanceResources = userBalanceResources;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    BonusAmounts amounts = this.amounts;
                    boolean hasCasinoBonus = CompactNumberFormatter.isPositive(amounts.casinoAmount);
                    List items = this.items;
                    BalanceTextMapper mapper = this.mapper;
                    UserFeatureAccountConfig userBalanceResources = this.userBalanceResources;
                    // With casinoAmount 0 and freeSpinsAmount 5, no casino row is added and only
                    // the free-spins row follows, giving one new item.
                    if (hasCasinoBonus) {
                        double amount = CompactNumberFormatter.orZero(amounts.casinoAmount);
                        items.add(new AccountRowItemUiState(Integer.valueOf(2131231604), mapper.getText("bonus.overview.casino"), null, mapper.formatBalance(false, amount, userBalanceResources), false, true, false, UserBonusScreenType.BONUS_PAGER, null));
                    }
                    double freeSpinsAmount = amounts.freeSpinsAmount;
                    if (CompactNumberFormatter.isPositive(freeSpinsAmount)) {
                        double amount = CompactNumberFormatter.orZero(freeSpinsAmount);
                        // Free spins is the only row that passes true as formatBalance's first
                        // argument; the other three rows pass false.
                        items.add(new AccountRowItemUiState(Integer.valueOf(2131231647), mapper.getText("bonus.overview.free-spins"), null, mapper.formatBalance(true, amount, userBalanceResources), false, true, false, UserBonusScreenType.BONUS_PAGER, null));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Unlike id 0 there is no positivity check here, so a zero amount still adds a
                    // row showing that value.
                    double amount = CompactNumberFormatter.orZero(this.amounts.virtualAmount);
                    BalanceTextMapper mapper;
                    AccountRowItemUiState item = new AccountRowItemUiState(2131231620, (mapper = this.mapper).getText("bonus.overview.virtual"), null, mapper.formatBalance(false, amount, this.userBalanceResources), false, true, false, UserBonusScreenType.BONUS_PAGER, null);
                    return items.add(item);
                }
            default:
                {
                    double amount = CompactNumberFormatter.orZero(this.amounts.liveDealerAmount);
                    BalanceTextMapper mapper;
                    AccountRowItemUiState item = new AccountRowItemUiState(2131231624, (mapper = this.mapper).getText("bonus.overview.live_dealer"), null, mapper.formatBalance(false, amount, this.userBalanceResources), false, true, false, UserBonusScreenType.BONUS_PAGER, null);
                    return items.add(item);
                }
        }
    }

    /**
     * Equivalent to the main constructor with id 0 but taking the amounts first, so it always
     * selects the casino and free-spins branch.
     */
    public BonusOverviewItemsProvider(BonusAmounts amounts, List items, BalanceTextMapper mapper,
            UserFeatureAccountConfig userBalanceResources) {
        this.id = 0;
        this.amounts = amounts;
        this.items = items;
        this.mapper = mapper;
        this.userBalanceResources = userBalanceResources;
    }
}
