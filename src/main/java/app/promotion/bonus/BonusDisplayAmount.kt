package app.promotion.bonus

import bonus.Bonus
import java.util.Locale

/** The amount a promotion card shows for the bonus: the most it can reward, when set. */
fun Bonus.getDisplayAmount(): Double? = maxRewardAmount

/** The bonus amount as awarded. */
fun Bonus.getAmount(): Double? = initialAmount

/** The shown amount (the display amount when positive, else the awarded one) as text. */
fun Bonus.getDisplayAmountFormatted(): String? =
    (getDisplayAmount()?.takeIf { it > 0.0 } ?: getAmount())?.let { String.format(Locale.US, "%.2f", it) }
