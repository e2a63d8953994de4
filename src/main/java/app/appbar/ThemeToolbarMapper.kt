package app.appbar

import app.theme.ThemeProvider
import base.list.BaseUiMapper
import browser.BrowserContentError
import browser.LottoWebViewContent
import browser.SeonManager
import common.result.BingoProvider
import lotto.launch.LaunchLottoData
import localization3.TextFormatter

/**
 * Only localizationManager goes to the base mapper; themeProvider stays a public property.
 */
class ThemeToolbarMapper(
    val themeProvider: ThemeProvider,
    localizationManager: TextFormatter
) : BaseUiMapper(localizationManager, 1) {

    /**
     * The lotto browser's content: the launched game's page, or the error the launch failed with.
     */
    internal fun map(launchData: BingoProvider<LaunchLottoData>): SeonManager {
        val data = launchData.getOrNull()
        return if (data != null) LottoWebViewContent(url = data.url) else BrowserContentError(launchData.errorOrNull()?.message)
    }
}
