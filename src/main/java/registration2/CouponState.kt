package registration2

/**
 * The expandable coupon row: its title, the code already entered, the code input and whether it
 * starts expanded.
 */
data class CouponState(
    val title: CharSequence?,
    val inputValue: String,
    val inputState: InputState,
    val isExpanded: Boolean,
)
