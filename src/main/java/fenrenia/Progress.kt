/*
 * Countdown state: an mm:ss label and a progress value in per mille.
 */
package fenrenia

data class Progress(
    val remainingTime: CharSequence,
    val progressPerMille: Int,
) : FenreNiaUiState()
