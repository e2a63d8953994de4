package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/** The bonus card title's formatter: its theme resolver gives BonusTitleSupplier the bullet's colour. */
internal class TitleResourceFormatter(
    localizationManager: TextFormatter, @JvmField val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager = localizationManager)
