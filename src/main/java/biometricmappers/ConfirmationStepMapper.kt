package biometricmappers

import base.list.BaseUiMapper
import localization3.TextFormatter

/**
 * Gives the biometric confirmation screen's content (message and close button) its localized
 * texts.
 */
class ConfirmationStepMapper(localizationManager: TextFormatter, mapperKindData: Int) :
    BaseUiMapper(localizationManager, mapperKindData)
