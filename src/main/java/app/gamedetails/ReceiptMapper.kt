package app.gamedetails

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The game details screen's app bar mapper (GameDetailsViewModel's appBarMapper; KoinDefinition 13 builds it). */
class ReceiptMapper(localizationManager: TextFormatter) : BaseUiMapper(localizationManager)
