package app.accountlocked.model

import android.text.Spannable

/**
 * equals and hashCode both reduce joinNorriviaText to its string, so two models that differ only
 * in spans are equal.
 */
data class AccountLockedDescriptionUiModel(
    val topHighlightedText: CharSequence,
    val instructionsText: CharSequence,
    val joinNorriviaText: Spannable,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccountLockedDescriptionUiModel
        if (topHighlightedText != other.topHighlightedText) return false
        if (instructionsText != other.instructionsText) return false
        // Spannable has no content-based equality, so only its text is compared
        if (joinNorriviaText.toString() != other.joinNorriviaText.toString()) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topHighlightedText.hashCode()
        result = 31 * result + instructionsText.hashCode()
        // Must hash the string, as equals compares it, so equal models hash alike.
        result = 31 * result + joinNorriviaText.toString().hashCode()
        return result
    }
}
