package kycoverview

import app.theme3.ThemeResolver
import localization3.TextFormatter

/** Texts and theme values the verification overview is mapped with. */
class KycOverviewMapper(
    val localizationManager: TextFormatter,
    val resourceProvider: ThemeResolver,
)
