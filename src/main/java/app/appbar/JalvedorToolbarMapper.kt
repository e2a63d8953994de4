package app.appbar

import config2.AppConfig
import app.content.CommonConfigHolder
import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import browser.LottoBrowserAppBarUiState
import header.NoHeader
import header.ShownHeader
import headercontent.HeaderContent
import headerstate.HeaderState
import localization3.TextFormatter
import lotto.LottoAppUser
import profileimage.ProfileImageSource
import java.util.Locale
import java.util.Optional

/**
 * Only localizationManager goes to the base mapper; the other two stay public properties.
 */
class JalvedorToolbarMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
    val userToolbarMapper: ProfileUiMapper
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The lotto browser's app bar: the theme's logo, and for an authenticated user the account header (name,
     * balance in the config's money format and currency, highlighted while there are new messages); a guest or no
     * user gets no header.
     */
    internal fun map(messagesCount: Int, user: Optional<LottoAppUser>, config: CommonConfigHolder): LottoBrowserAppBarUiState {
        val lottoUser = user.orElse(null)
        val logoIconResId = resProvider.getResourceIdForAttr(2130969791)
        var headerState: HeaderState = NoHeader
        if (lottoUser != null && lottoUser.isAuthenticated) {
            val uiModel = userToolbarMapper.mapToProfileToolbar(
                ProfileImageSource(
                    lottoUser.userId,
                    lottoUser.fullName,
                    messagesCount,
                    config.commonConfig.commaFormat,
                    lottoUser.balance,
                    (config.countryConfig as AppConfig).currencySymbol.uppercase(Locale.ROOT),
                )
            )
            val content = uiModel.content
            headerState = ShownHeader(
                uiModel.title,
                uiModel.subtitle,
                HeaderContent(content?.iconId ?: 0, content?.label, content?.value ?: "", uiModel.isHighlighted),
            )
        }
        return LottoBrowserAppBarUiState(logoIconResId, headerState)
    }
}
