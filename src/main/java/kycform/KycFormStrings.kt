package kycform

import localization3.TextFormatter

/** The Poland KYC form's texts, resolved through [localizationManager]. */
class KycFormStrings(val localizationManager: TextFormatter)
