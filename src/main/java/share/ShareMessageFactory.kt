package share

import bonuses.BonusTextSource
import localization3.TextFormatter

// Named only by the Koin definitions (app.di5.ModuleDefinitions), which build it.
class ShareMessageFactory(textFormatter: TextFormatter, bonusTextSource: BonusTextSource)
