package idverification

import localization3.TextFormatter

/** Builds the ID verification dialog's texts through [localizationManager]. */
class IdVerificationDialogMapper(val localizationManager: TextFormatter)
