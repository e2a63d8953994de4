package responsiblegamblingmapper

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The texts of the wallet's responsible-gaming dialog (UiStateCallable case 27 builds its state). */
class WalletResponsibleGamingStrings(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
