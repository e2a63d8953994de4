/*
 * Builds the header state of one money transfer row from its type and the type the user currently
 * has selected. Each type picks a drawable, a theme color attribute for the icon background, a
 * localization key for the title and an optional badge key. Keys become text through the
 * TextFormatter, and the color attribute is passed to the ThemeResolver. The selected type drives
 * both highlighting and expansion, so every row in a list should get the same selection value.
 */
package app.money.transfer

import com.norrivia.user.R
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import localization3.TextFormatter
import app.theme3.ThemeResolver

class MoneyTransferHeaderMapper(
    private val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) {

    /**
     * A null selectedMoneyTransferType means nothing is chosen yet, which highlights every row but
     * expands none.
     */
    fun toUiState(
        type: MoneyTransferType,
        selectedMoneyTransferType: MoneyTransferType?,
    ): MoneyTransferHeaderUiState {
        // For example, with DEPOSIT_PIX selected, the DEPOSIT_PIX row is highlighted and expanded,
        // while WITHDRAW_PIX is neither and gets the gray tint.
        val isHighlighted = selectedMoneyTransferType == null || selectedMoneyTransferType == type
        // This when and the color and title ones have no else branch, so a new MoneyTransferType
        // constant will not compile until each of them handles it.
        val drawableRes = when (type) {
            MoneyTransferType.DEPOSIT_ONLINE,
            MoneyTransferType.WITHDRAW_ONLINE,
            MoneyTransferType.DEPOSIT_PIX,
            MoneyTransferType.WITHDRAW_PIX -> R.drawable.ico_active_bonus_bank
            MoneyTransferType.DEPOSIT_PAYSPOT -> R.drawable.ico_deposit_fenretia
            MoneyTransferType.DEPOSIT_OBNETIA,
            MoneyTransferType.WITHDRAW_INSTANT,
            MoneyTransferType.WITHDRAW_OBNETIA -> R.drawable.icon_bet_shop
            MoneyTransferType.DEPOSIT_BANK_TRANSFER,
            MoneyTransferType.WITHDRAW_BANK_TRANSFER -> R.drawable.ico_vip7_aktywacja
            MoneyTransferType.DEPOSIT_FENRETIA,
            MoneyTransferType.WITHDRAW_FENRETIA -> R.drawable.ico_active_bonus_fenretia
            MoneyTransferType.DEPOSIT_TRANSAKS,
            MoneyTransferType.WITHDRAW_TRANSAKS -> R.drawable.ico_kasa_history
        }
        // Deposit types use colorPrimary and withdrawal types use colorSecondary; any row that is
        // not highlighted falls back to colorGrayLight, whichever group it is in.
        val iconBackgroundTintColor = when (type) {
            MoneyTransferType.DEPOSIT_ONLINE,
            MoneyTransferType.DEPOSIT_PAYSPOT,
            MoneyTransferType.DEPOSIT_BANK_TRANSFER,
            MoneyTransferType.DEPOSIT_FENRETIA,
            MoneyTransferType.DEPOSIT_PIX,
            MoneyTransferType.DEPOSIT_OBNETIA,
            MoneyTransferType.DEPOSIT_TRANSAKS -> if (isHighlighted) {
                R.attr.colorPrimary
            } else {
                R.attr.colorGrayLight
            }
            MoneyTransferType.WITHDRAW_ONLINE,
            MoneyTransferType.WITHDRAW_BANK_TRANSFER,
            MoneyTransferType.WITHDRAW_FENRETIA,
            MoneyTransferType.WITHDRAW_OBNETIA,
            MoneyTransferType.WITHDRAW_INSTANT,
            MoneyTransferType.WITHDRAW_PIX,
            MoneyTransferType.WITHDRAW_TRANSAKS -> if (isHighlighted) {
                R.attr.colorSecondary
            } else {
                R.attr.colorGrayLight
            }
        }.let { colorAttr -> resProvider.getColor(colorAttr) }
        // DEPOSIT_TRANSAKS and WITHDRAW_TRANSAKS share one title key, so their titles only differ
        // by the icon tint.
        val text = when (type) {
            MoneyTransferType.DEPOSIT_ONLINE -> "deposit_online"
            MoneyTransferType.WITHDRAW_ONLINE -> "withdrawal_online"
            MoneyTransferType.DEPOSIT_PIX -> "deposit_pix"
            MoneyTransferType.WITHDRAW_PIX -> "withdrawal_pix"
            MoneyTransferType.DEPOSIT_PAYSPOT -> "deposit_payspot"
            MoneyTransferType.DEPOSIT_BANK_TRANSFER -> "deposit_bank_transfer"
            MoneyTransferType.WITHDRAW_BANK_TRANSFER -> "withdrawal_bank_transfer"
            MoneyTransferType.DEPOSIT_TRANSAKS -> "user.transaks.title"
            MoneyTransferType.WITHDRAW_TRANSAKS -> "user.transaks.title"
            MoneyTransferType.DEPOSIT_FENRETIA -> "label_deposit_fenretia_title"
            MoneyTransferType.WITHDRAW_FENRETIA -> "label_withdrawal_fenretia_title"
            MoneyTransferType.DEPOSIT_OBNETIA -> "deposit_bet_shop"
            MoneyTransferType.WITHDRAW_OBNETIA -> "withdrawal_bet_shop"
            MoneyTransferType.WITHDRAW_INSTANT -> "withdrawal_instant"
        }.let { key -> localizationManager.formatSpannable(key) }
        // Enum constants are singletons, so this identity check gives the same result as ==.
        val isInstant = type === MoneyTransferType.WITHDRAW_INSTANT
        val isExpanded = selectedMoneyTransferType == type
        // Unlike the branches above, this one has an else, so new types quietly get no badge; a
        // null key skips formatSpannable and leaves badge null.
        val badge = when (type) {
            MoneyTransferType.DEPOSIT_PAYSPOT -> "core.settings.label_new"
            MoneyTransferType.DEPOSIT_TRANSAKS,
            MoneyTransferType.WITHDRAW_TRANSAKS -> "user.transaks.cash.label"
            else -> null
        }?.let { key ->
            localizationManager.formatSpannable(key)
        }

        return MoneyTransferHeaderUiState(
            iconDrawableRes = drawableRes,
            iconBackgroundTintColor = iconBackgroundTintColor,
            text = text,
            isInstant = isInstant,
            isHighlighted = isHighlighted,
            isExpanded = isExpanded,
            badge = badge,
        )
    }
}
