package app.prisatia

import base.list.BaseUiMapper
import com.norrivia.casino.R
import localization3.TextFormatter
import remoteconfig.RemoteConfigManager

class JackpotTitlePresenter(
    localizationManager: TextFormatter,
    val themeProvider: RemoteConfigManager,
) : BaseUiMapper(localizationManager) {

    /**
     * Built once on first read, so a later theme name change is not reflected.
     */
    val title: String by lazy {
        stringOf(localized(R.string.prisatia_title),
            themeProvider.getFormattedThemeName())
    }
}
