/*
 * Deferred action that, when invoke() runs, appends BonusOverviewMapperInputModel rows to a list
 * it shares with the caller. Each row pairs a label from the mapper's formatString with one amount
 * field of BonusAmounts and the same feature config. Variant 0 adds casino then free spins, 1 adds
 * virtual, 2 adds live dealer, and any other value adds bingo.
 */
package app.bonus6;

import bonus.BonusAmounts;
import app.featureflags3.UserFeatureBonusConfig;
import base.list.BaseUiMapper;
import bonus.ui.BonusOverviewMapperInputModel;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Adds the overview rows of one bonus category (chosen by {@code variant}) to the target list. */
public final class BonusOverviewSupplier implements Function0 {
    public final int variant;
    public final List items;
    public final ActiveBonusesUiMapper mapper;
    public final BonusAmounts amounts;
    public final UserFeatureBonusConfig config;

    /**
     * The list is changed in place, so it must accept add; variant is stored as given and only
     * examined in invoke().
     */
    public BonusOverviewSupplier(List bonusList, ActiveBonusesUiMapper activeBonusesUiMapper, BonusAmounts bonusAmounts, UserFeatureBonusConfig userFeatureBonusConfig, int variant) {
        this.variant = variant;
        this.items = bonusList;
        this.mapper = activeBonusesUiMapper;
        this.amounts = bonusAmounts;
        this.config = userFeatureBonusConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BonusAmounts bonusAmounts = this.amounts;
                BaseUiMapper baseUiMapper = this.mapper;
                UserFeatureBonusConfig userFeatureBonusConfig = this.config;
                this.items.add(new BonusOverviewMapperInputModel(2131231604, baseUiMapper.formatString("bonus.overview.casino"), bonusAmounts.casinoAmount, userFeatureBonusConfig, false, false, 240));
                // Only the free-spins row passes true as the first flag; the value returned is the
                // Boolean from this second add.
                return this.items.add(new BonusOverviewMapperInputModel(2131231647, baseUiMapper.formatString("bonus.overview.free-spins"), bonusAmounts.freeSpinsAmount, userFeatureBonusConfig, true, false, 176));
            }
            case 1:
                return this.items.add(new BonusOverviewMapperInputModel(2131231620, this.mapper.formatString("bonus.overview.virtual"), this.amounts.virtualAmount, this.config, false, false, 240));
            case 2:
                return this.items.add(new BonusOverviewMapperInputModel(2131231624, this.mapper.formatString("bonus.overview.live_dealer"), this.amounts.liveDealerAmount, this.config, false, false, 240));
            default:
                // Also reached by negative or out-of-range variants; this is the only row that
                // passes true as the second flag.
                return this.items.add(new BonusOverviewMapperInputModel(2131231592, this.mapper.formatString("bonus.overview.bingo"), this.amounts.bingoAmount, this.config, false, true, 112));
        }
    }
}
