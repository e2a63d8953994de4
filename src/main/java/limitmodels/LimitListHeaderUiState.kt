package limitmodels

import android.text.Spannable

/**
 * The limits list's header: title, subtitle and a description whose [linkText] part is a link.
 */
data class LimitListHeaderUiState(
    val title: CharSequence,
    val subtitle: CharSequence,
    val description: Spannable,
    val linkText: String,
)
