package promodata

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * The main screen's text mapper: MainScreenPresenter holds it as its mapper, and the bottom
 * navigation labels are localized through it.
 */
class PromoRepository(
        localizationManager: TextFormatter,
        mapperKindData: Int
) : BaseUiMapper(localizationManager, mapperKindData)
