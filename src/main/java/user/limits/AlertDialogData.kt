package user.limits

import android.os.Bundle

/**
 * A confirm dialog's texts: title, the primary (confirm) and secondary (cancel) buttons, and what
 * goes back with the result: [dataBundle] under the result key [type].
 */
internal data class AlertInfoViewModel(
    val title: CharSequence,
    val sentenceTitle: CharSequence,
    val description: CharSequence?,
    val primaryButtonLabel: CharSequence,
    val isPrimaryButtonImportant: Boolean,
    val secondaryButtonLabel: CharSequence?,
    val tag: String,
    val dataBundle: Bundle,
    val reportScreenName: String?,
    val type: String,
)

/** The dialog a screen shows. */
internal data class AlertDialogData(val viewModel: AlertInfoViewModel)
