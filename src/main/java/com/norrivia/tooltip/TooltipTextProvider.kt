package com.norrivia.tooltip

import localization.LocalizationManager

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class TooltipTextProvider(localizationManager: LocalizationManager, flags: Int)
