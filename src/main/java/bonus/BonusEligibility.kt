package bonus

/**
 * One eligibility entry of a bonus: its type key (an ICoreBonusEligibilities value) and the
 * text shown for it, which may carry <b> tags.
 */
data class BonusEligibility(
    val type: String,
    val text: String,
) {
    /** The text, as a restriction line labels it. */
    val label: String
        get() = text
}
