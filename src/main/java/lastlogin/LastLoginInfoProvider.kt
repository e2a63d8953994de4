package lastlogin

import app.theme3.ThemeResolver
import common.flag.RemoteFlagMapper
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory3), which build it.
class LastLoginInfoProvider(localizationManager: TextFormatter, resProvider: ThemeResolver, remoteFlagMapper: RemoteFlagMapper)
