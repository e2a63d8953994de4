package app.util

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.norrivia.user.data.model.WithdrawalType
import com.norrivia.user.feature.money.expandable.MoneyTransferType

/** Shared helpers the app calls in static form. */
object CommonUtils {

    /** The 5-bit segment of [index] starting at bit [shift]: a slot in a 32-wide persistent-vector node. */
    /** [items] without repeats, in first-seen order, as a list no caller can change. */
    @JvmStatic
    fun <T> toPersistentSet(items: Iterable<T>): List<T> = java.util.Collections.unmodifiableList(LinkedHashSet<T>().apply { addAll(items) }.toList())

    /** [items] in their order, as a list no caller can change. */
    @JvmStatic
    fun <T> toImmutableList(items: Iterable<T>): List<T> = java.util.Collections.unmodifiableList(items.toList())

    @JvmStatic
    fun readBits(index: Int, shift: Int): Int = (index shr shift) and 0x1f

    /**
     * True when [value] is a valid Brazilian CPF: 11 digits (mask characters ignored), not all the
     * same digit, with both check digits matching.
     */
    @JvmStatic
    fun isValidPersonalId(value: String): Boolean {
        val digits = value.filter { it.isDigit() }.map { it - '0' }
        if (digits.size != 11 || digits.all { it == digits[0] }) return false
        for (checkIndex in 9..10) {
            val sum = (0 until checkIndex).sumOf { digits[it] * (checkIndex + 1 - it) }
            val check = (sum * 10 % 11) % 10
            if (check != digits[checkIndex]) return false
        }
        return true
    }

    /** The payment method the analytics events name for [type]: its method part, e.g. BANK_TRANSFER. */
    @JvmStatic
    fun toProviderName(type: MoneyTransferType): String = type.name.substringAfter('_')

    /** The withdrawal method as the analytics events name it: the value the API sends. */
    @JvmStatic
    fun toTrackingName(type: WithdrawalType): String = type.apiValue

    /**
     * Whether the user is a national of the app's country (nationality [UserFeatureAccountConfig.defaultNationalityId],
     * as registration's PESEL mode): registered with the national number, so the KYC form asks the ID card or passport
     * number and the address. Foreigners registered with their passport and address: the form shows them its
     * instruction for foreigners and sends a passport.
     */
    @JvmStatic
    fun isKycRequired(user: UserSession, config: UserFeatureAccountConfig): Boolean {
        val nationality = user.details?.countryNr
        return nationality != null && nationality == config.defaultNationalityId
    }

    /**
     * Whether the user's address is in the app's country (country [UserFeatureAccountConfig.defaultCountryId], as
     * registration's picker mode): the city and county are picked from the list, otherwise the city is typed.
     */
    @JvmStatic
    fun isForeigner(user: UserSession, config: UserFeatureAccountConfig): Boolean {
        val residence = user.details?.addressCountryNr
        return residence != null && residence == config.defaultCountryId
    }

    /** [amount] in [numberFormat] followed by [currency]; a missing amount counts as 0. */
    @JvmStatic
    fun formatAmount(amount: Double?, numberFormat: java.text.NumberFormat, currency: String): String =
        formatting.formatCurrencyAmount(amount ?: 0.0, numberFormat, currency)

    /**
     * [amount] in the account config's money format, followed by its currency when [withCurrency];
     * a missing amount counts as 0.
     */
    @JvmStatic
    fun formatMoneyWithConfig(amount: Double?, config: UserFeatureAccountConfig, withCurrency: Boolean): String =
        if (withCurrency) formatAmount(amount, config.moneyFormat, config.currency)
        else config.moneyFormat.format(amount ?: 0.0)

    /** [formatMoneyWithConfig] of a known amount; [defaults] marks the arguments the call left at their defaults. */
    @JvmStatic
    fun formatMoneyWithConfig(amount: Double, config: UserFeatureAccountConfig, withCurrency: Boolean, defaults: Int): String =
        formatMoneyWithConfig(amount, config, withCurrency)
}
