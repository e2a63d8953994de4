package kycform

import localization3.TextFormatter

/**
 * The Poland KYC form's error texts: the form presenter builds the messages it shows for server field errors from
 * [localizationManager].
 */
class KycFormErrorMessages(val localizationManager: TextFormatter)
