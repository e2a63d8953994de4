/*
 * Builds one account menu entry lazily, and the id fixed at construction picks which value invoke
 * returns, so one instance always yields the same kind of result. Ids 0, 2 and 3 each build an
 * AccountRowItemUiState from fixed constants, a title looked up through the mapper by text key,
 * and a screen type with its arguments. Every id outside 0 to 3 falls through to the phone
 * verification row, which carries no arguments.
 */
package app.account.presentation;

import accountrow.AccountRowItemUiState;

import com.norrivia.user.feature.raf.model.RafEntrypoint;
import com.norrivia.user.feature.raf.model.ReferFriendArgsData;
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionArgsData;
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionType;
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData;
import com.norrivia.user.feature.peltetro.limitlist.models.LimitViewModelType;
import com.norrivia.user.navigation.UserScreenType;

import kotlin.jvm.functions.Function0;

public final class AccountMenuItemProvider implements Function0 {
    public final int id;
    public final AccountMapper mapper;

    public AccountMenuItemProvider(AccountMapper mapper, int id) {
        this.id = id;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return new AccountRowItemUiState(2131231460, mapper.getText("account.raf.refer_a_friend"), null, null, true, true, false, UserScreenType.REFER_FRIEND, new ReferFriendArgsData(RafEntrypoint.MENU));
            case 1:
                // Id 1 returns the looked-up text itself rather than a row, so callers must not
                // cast this result to AccountRowItemUiState.
                return mapper.getText("label_id_verification_processing_documents");
            case 2:
                // PelteTroMenuProvider builds with ids 2 and 3, so changing what those
                // ids return changes its rows.
                return new AccountRowItemUiState(2131231446, mapper.getText("label_deposit_limit"), null, null, true, true, false, UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_LIST, new LimitListArgsData(LimitViewModelType.DEPOSIT));
            case 3:
                return new AccountRowItemUiState(2131231708, mapper.getText("wallet.account.block_my_profile"), null, null, true, true, false, UserScreenType.RESPONSIBLE_GAMBLING_EXCLUSION, new ExclusionArgsData(ExclusionType.ACCOUNT_CLOSURE));
            default:
                return new AccountRowItemUiState(2131232357, mapper.getText("label_phone_verification_title"), null, null, true, true, false, UserScreenType.PHONE_VERIFICATION, null);
        }
    }
}
