package kycscan

import app.progress.AssetListRepository
import java.io.File
import localization3.TextFormatter

// Named only by the Koin definitions (app.di6.DefinitionFactory3), which build it for the KYC scan screen.
class RegistrationKycScanRepository(localizationManager: TextFormatter, cacheDir: File, assetListRepository: AssetListRepository)
