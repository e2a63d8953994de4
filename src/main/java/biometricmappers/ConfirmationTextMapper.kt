package biometricmappers

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Gives the biometric confirmation screen's app bar its localized texts.
 */
class ConfirmationTextMapper(localizationManager: TextFormatter, mapperKindData: Int) :
    BaseUiMapper(localizationManager, mapperKindData)
