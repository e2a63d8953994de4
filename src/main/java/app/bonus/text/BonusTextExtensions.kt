package app.bonus.text

import android.text.SpannedString
import app.theme3.ThemeResolver
import localization3.TextFormatter

// The bonus text styles in the receiver form the casino rows builder (BonusCardRowBuilder) calls
// them in; each hands on to the BonusTextUtils style of the same look.

fun CharSequence.styleAsBoldText(resProvider: ThemeResolver): SpannedString =
    BonusTextUtils.styleAsBoldText(this, resProvider)

fun CharSequence.styleAsMuted(resProvider: ThemeResolver): SpannedString =
    BonusTextUtils.styleAsMuted(toString(), resProvider)

/** A positive amount, in the highlight colour. */
fun TextFormatter.formatPositiveAmount(amount: String, currency: String, themeResolver: ThemeResolver): SpannedString =
    BonusTextUtils.formatAmountText(this, amount, currency, themeResolver)

fun TextFormatter.formatAmountText(amount: String, currency: String, themeResolver: ThemeResolver): SpannedString =
    BonusTextUtils.formatAmountText(this, amount, currency, themeResolver)

fun TextFormatter.formatAmountAlt(amount: String, currency: String, themeResolver: ThemeResolver): SpannedString =
    BonusTextUtils.formatAmountAlt(this, amount, currency, themeResolver)
