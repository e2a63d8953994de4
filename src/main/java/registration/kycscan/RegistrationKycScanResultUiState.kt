package registration.kycscan

/**
 * Only imagePath and successMessage are required; any scanned field may be null.
 */
data class RegistrationKycScanResultUiState(
    val imagePath: String,
    val firstName: CharSequence?,
    val lastName: CharSequence?,
    val cnp: CharSequence?,
    val county: CharSequence?,
    val city: CharSequence?,
    val address: CharSequence?,
    val successMessage: CharSequence,
    val hash: String?
)
