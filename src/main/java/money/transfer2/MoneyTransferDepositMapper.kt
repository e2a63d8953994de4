/*
 * Builds deposit screen texts and options from localized strings and theme values.
 * buildDepositMoreInfo produces the more-info text with a styled, linked part, and
 * parseDeclineError turns a failed call into a message. The companion lists the deposit types
 * enabled by the account config and the caller.
 */
package money.transfer2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import api.ApiException2
import app.R
import app.featureflags3.UserFeatureAccountConfig
import app.money.transfer.MoneyTransferHeaderMapper
import app.theme3.ThemeResolver
import app.text.spans.SpannablePart
import balance.BalanceUiStateMapper
import base.list.BaseUiMapper
import com.bumptech.glide.c_2
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import localization3.TextFormatter
import tax.TaxCalculator

class MoneyTransferDepositMapper(
    localizationManager: TextFormatter,
    val balanceMapper: BalanceUiStateMapper,
    val headerMapper: MoneyTransferHeaderMapper,
    val taxMapper: TaxCalculator,
    val resProvider: ThemeResolver,
    val depositEligibilityMapper: DepositEligibilityArgsMapper
) : BaseUiMapper(localizationManager) {

    fun buildDepositMoreInfo(key: String, url: String): SpannableStringBuilder {
        val localizedKey = localizationManager.formatSpannable(key)
        // The key is localized twice: once above as the text of the styled part, and here as the
        // argument of the deposit_more_info template.
        val spannableStringBuilder = SpannableStringBuilder(formatSpannableWithArgs("deposit_more_info", localize(key)))
        val color = resProvider.getColor(R.attr.textMain)
        val typeface: Typeface? = resProvider.getTypeface(R.attr.muliBold)
        // The part carries the theme's textMain color, the muliBold typeface (which may be null)
        // and the url as its link.
        c_2.l0(spannableStringBuilder, SpannablePart(localizedKey, typeface, color, linkUrl = url))
        return spannableStringBuilder
    }

    fun parseDeclineError(throwable: Throwable): CharSequence {
        // Any failure in this block yields null rather than throwing. Examples are a throwable
        // that is not an ApiException2, a body that is not a JSON object, or a missing
        // DeclineReasonCode field.
        val declineReasonCode = runCatching {
            val errorBody = (throwable as ApiException2).errorBody.parse() as JsonObject
            val declineReason: JsonPrimitive = errorBody.getAsJsonPrimitive("DeclineReasonCode")
            declineReason.asString
        }.getOrNull() as String?
        if (declineReasonCode != null && declineReasonCode.toIntOrNull() == 800) {
            // Reached when the code parses as the integer 800, for example "800" or "0800". A
            // value like "abc", or no code at all, falls through.
            return localizationManager.formatSpannable("label_deposit_limit_error")
        }
        // Otherwise the exception's own message is shown, and the unknown-error text is used only
        // when it has none.
        return throwable.message ?: localizationManager.formatSpannable("error_unknown")
    }

    companion object {

        /**
         * Order follows the checks: online, Transaks, bank transfer, obnetia, Fenretia, Pix. The
         * list is empty when nothing is enabled. Transaks comes from the caller, not the config.
         */
        fun getAvailableDepositTypes(
            accountConfig: UserFeatureAccountConfig,
            transaksEnabled: Boolean
        ): ArrayList<MoneyTransferType> {
            // Example: with online and Pix enabled and transaksEnabled false, the result is
            // [DEPOSIT_ONLINE, DEPOSIT_PIX]. A new list is made on each call.
            val arrayList = ArrayList<MoneyTransferType>()
            if (accountConfig.hasOnlineDepositEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_ONLINE)
            }
            if (transaksEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_TRANSAKS)
            }
            if (accountConfig.hasDepositBankTransferEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_BANK_TRANSFER)
            }
            if (accountConfig.depositObnetiaEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_OBNETIA)
            }
            if (accountConfig.fenretiaEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_FENRETIA)
            }
            if (accountConfig.hasDepositPixEnabled) {
                arrayList.add(MoneyTransferType.DEPOSIT_PIX)
            }
            return arrayList
        }
    }
}
