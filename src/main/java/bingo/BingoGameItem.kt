package bingo

/**
 * A bingo game as a bonus row shows it: its art, tags, the countdown label (with its background
 * and text colour, optionally animated in), the description, the claimed label on its background
 * colour and the pots-drop label, and the text colour and icon tint of its prize lines.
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
    /** The theme attribute of the colour its prize lines' text takes (ViewBinder branch 2). */
    val textColorAttr: Int,
    /** The theme attribute its prize lines' icons are tinted with (ViewBinder branch 2). */
    val iconTintAttr: Int,
) {
    /** One tag shown over the game. */
    data class Tag(val label: CharSequence)
}
