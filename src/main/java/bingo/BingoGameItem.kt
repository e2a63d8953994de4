package bingo

/**
 * A bingo game as a bonus row shows it: its art, tags, the countdown label (with its background
 * and text colour, optionally animated in), the description, the claimed label on its background
 * colour and the pots-drop label.
 */
data class BingoGameItem(
    val gameImageUrl: String?,
    val gameLogoUrl: String?,
    val objectTagList: List<Tag>,
    val timerLabel: String?,
    val timeLabelBackgroundRes: Int?,
    val bonusTimerTextColorRes: Int,
    val bonusAnimatedTimerLabel: Boolean,
    val description: CharSequence?,
    val claimedLabel: CharSequence?,
    val claimedBackgroundRes: Int,
    val dropPotsLabel: CharSequence?,
) {
    /** One tag shown over the game. */
    data class Tag(val label: CharSequence)
}
