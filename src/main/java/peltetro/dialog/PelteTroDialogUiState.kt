/*
 * Holds a dialog's icon and four texts, all required except the icon; the overridden toString
 * prints all five fields.
 */
package peltetro.dialog

data class PelteTroDialogUiState(
    val icon: Int = 2130969859,
    val title: CharSequence,
    val description: CharSequence,
    val actionOk: CharSequence,
    val actionMore: CharSequence,
) {
    override fun toString(): String =
        "NapoleonPelteTroDialogUiState(icon=$icon, title=$title, description=$description, " +
            "actionOk=$actionOk, actionMore=$actionMore)"
}
