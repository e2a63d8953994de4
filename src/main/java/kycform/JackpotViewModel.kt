package kycform

import errormessage.ZalreZoMapper

/**
 * The Serbia KYC form's view model as the form's error update reads it: the error texts whose [ErrorTexts.provider]
 * turns a failed request into the input's error message.
 */
class JackpotViewModel(val errorTexts: ErrorTexts) {

    /** Where the form's error messages come from. */
    class ErrorTexts(val provider: ZalreZoMapper)
}
