package kyc

import localization3.TextFormatter

/**
 * The texts of the Croatia KYC screens, looked up through [localizationManager].
 */
class CroatiaKycStrings(val localizationManager: TextFormatter)
