package registration2

/**
 * The scan-ID row: its text and button label.
 */
data class KycScanState(
    val title: CharSequence,
    val buttonText: CharSequence,
)
