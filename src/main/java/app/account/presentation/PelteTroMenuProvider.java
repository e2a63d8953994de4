/*
 * Builds gamification and responsible-gaming entries for the account screen, and the constructor
 * id picks the entry. Id 0 returns an AccountDepositLimitUiState that groups the responsible-game
 * menu row with two sub-rows requested from AccountMenuItemProvider ids 2 and 3. Id 1 returns a
 * browser row whose URL comes from the account config. Every other id returns a coin-shop row that
 * carries a free-to-play game deep link.
 */
package app.account.presentation;

import accountrow.AccountRowItemUiState;

import accountmodel.AccountDepositLimitUiState;

import android.text.SpannableStringBuilder;

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData;
import com.norrivia.core.link.FreeToPlayGameDeepLinkData;
import com.norrivia.core.navigation.CoreUiScreenType;
import com.norrivia.user.navigation.UserScreenType;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlin.collections.MapsKt;

import app.featureflags3.UserFeatureAccountConfig;

import extensions.InvokeIfKt;

public final class PelteTroMenuProvider implements Function0 {
    public final int id;
    public final AccountMapper mapper;
    /**
     * Read only by id 1 and the fallback; id 0 never touches it.
     */
    public final UserFeatureAccountConfig gamificationResources;

    public PelteTroMenuProvider(AccountMapper mapper, UserFeatureAccountConfig gamificationResources, int id) {
        this.id = id;
        this.mapper = mapper;
        this.gamificationResources = gamificationResources;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    Integer icon = 2131231642;
                    AccountMapper mapper = this.mapper;
                    SpannableStringBuilder title = mapper.getText("label_responsible_game_options_menu_title");
                    UserScreenType type = UserScreenType.RESPONSIBLE_GAMBLING_MENU;
                    AccountRowItemUiState menuItem = new AccountRowItemUiState(icon, title, null, null, true, true, false, type, null);
                    // Both sub-rows go through invokeIfCondition with the literal false, so what
                    // they hold depends on how that helper treats a false condition. The cast
                    // relies on AccountMenuItemProvider ids 2 and 3 returning rows.
                    AccountRowItemUiState depositLimitItem = (AccountRowItemUiState) InvokeIfKt.invokeIfCondition(false, new AccountMenuItemProvider(mapper, 2));
                    AccountRowItemUiState blockProfileItem = (AccountRowItemUiState) InvokeIfKt.invokeIfCondition(false, new AccountMenuItemProvider(mapper, 3));
                    return new AccountDepositLimitUiState(menuItem, depositLimitItem, blockProfileItem);
                }
            case 1:
                {
                    Integer icon = 2131231608;
                    SpannableStringBuilder title = this.mapper.getText("navigation_label_napoleon_club");
                    CoreUiScreenType type = CoreUiScreenType.BROWSER;
                    String url = gamificationResources.getNapoleonClubMemberUrl();
                    // Only the URL is set; the other browser arguments are null and the trailing
                    // list is empty.
                    BrowserFragmentArgsData data = new BrowserFragmentArgsData(url, null, null, null, null, kotlin.collections.CollectionsKt.emptyList());
                    return new AccountRowItemUiState(icon, title, null, null, true, true, false, type, data);
                }
            default:
                {
                    Integer icon = 2131231443;
                    SpannableStringBuilder title = this.mapper.getText("label_coin_shop");
                    String gameId = gamificationResources.getCoinShopGameId();
                    // The deep link carries the single parameter openCoinShop with the string
                    // value 1.
                    Map params = MapsKt.mapOf(new Pair<>("openCoinShop", "1"));
                    FreeToPlayGameDeepLinkData data = new FreeToPlayGameDeepLinkData(gameId, false, params);
                    // This row passes null for the screen type and supplies only the deep link
                    // data.
                    return new AccountRowItemUiState(icon, title, null, null, true, true, false, null, data);
                }
        }
    }
}
