package registration.kyc2

/** Tap on the form's first input: pick the citizenship country. */
object CountryPickerClick : FormEvent()

/** Tap on the second input: pick the document's country. */
object DocumentPickerClick : FormEvent()

/** Tap on the fourth input: pick where the document was issued. */
object PlaceOfIssueClick : FormEvent()

/** The municipality switch moved to [isChecked]. */
data class MunicipalitySwitchChange(val isChecked: Boolean) : FormEvent()

/** Tap on the submit button. */
object ContinueClick : FormEvent()

/** Tap on the toolbar's document item. */
object DocumentClick : FormEvent()
