package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

/** The bonus card details' formatter: its theme resolver gives BonusDescriptionSupplier the bullet's colour. */
internal class DetailResourceFormatter(
    localizationManager: TextFormatter, @JvmField val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager = localizationManager)
