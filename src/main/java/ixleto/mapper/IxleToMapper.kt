package ixleto.mapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The texts of the lose-bonus-on-withdraw dialog (UiStateCallable case 4 builds its state). */
class IxleToMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
