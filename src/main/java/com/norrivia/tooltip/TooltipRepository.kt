package com.norrivia.tooltip

/** Named only by injection.ServiceDefinitions (Koin); no caller reads it yet. */
class TooltipRepository(textProvider: TooltipTextProvider)
