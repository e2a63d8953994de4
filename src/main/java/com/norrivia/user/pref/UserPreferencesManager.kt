/*
 * Reads and writes per-user values in the "user_preferences" SharedPreferences file. Every key is
 * prefixed with the user set by initForUser, so values saved for one login stay apart from
 * another's. Flags are stored as booleans, amounts as strings, and the last selected
 * WithdrawObnetia as Gson JSON. initForUser must run before the properties are used for values to
 * land under the right user.
 */
package com.norrivia.user.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norrivia.user.data.biometric.BiometricStatus
import com.norrivia.user.data.model.WithdrawObnetia

/**
 * Per-user flags and last-used values. initForUser picks the user whose values are read and
 * written; invalidate forgets that user again (logout), so flags read false until the next login.
 */
class UserPreferencesManager(context: Context, private val gsonFactory: Gson) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /**
     * The current user prefix. Every key built by key() uses its value at the moment of the call.
     */
    private var userKey: String = ""

    fun initForUser(username: String) {
        userKey = username
    }

    fun invalidate() {
        userKey = ""
    }

    /**
     * Builds keys such as "u1:last_login_popup_shown" for user "u1".
     */
    private fun key(name: String) = "$userKey:$name"

    /**
     * A key that was never written reads as false.
     */
    private fun flag(name: String) = preferences.getBoolean(key(name), false)

    /**
     * apply() updates the in-memory preferences at once and writes them to disk in the background.
     */
    private fun putFlag(name: String, value: Boolean) = preferences.edit().putBoolean(key(name), value).apply()

    /**
     * Amounts are stored via Double.toString, so 12.5 is stored as "12.5" and must be parsed back
     * by whoever reads it.
     */
    private fun putAmount(name: String, amount: Double) =
        preferences.edit().putString(key(name), amount.toString()).apply()

    var isLastLoginPopupShown: Boolean
        get() = flag("last_login_popup_shown")
        set(value) = putFlag("last_login_popup_shown", value)

    var isBiometricLoginPopupShown: Boolean
        get() = flag("biometric_login_popup_shown")
        set(value) = putFlag("biometric_login_popup_shown", value)

    var isBiometricLoginConfirmationShown: Boolean
        get() = flag("biometric_login_confirmation_shown")
        set(value) = putFlag("biometric_login_confirmation_shown", value)

    fun setNapoleonPelteTroConsentGiven(given: Boolean) = putFlag("napoleon_peltetro_consent_given", given)

    fun setNapoleonUnderageDialogShown(shown: Boolean) = putFlag("napoleon_underage_dialog_shown", shown)

    fun isNapoleonUnderageDialogShown(): Boolean = flag("napoleon_underage_dialog_shown")

    fun isNapoleonHubDialogShown(): Boolean = flag("napoleon_hub_dialog_shown")

    /**
     * Only status.isEnabled is kept, so any other fields of the status are lost.
     */
    fun setBiometricAuthState(status: BiometricStatus) = putFlag("biometric_auth_enabled", status.isEnabled)

    fun setLastDepositOnlineAmount(amount: Double) = putAmount("last_deposit_online_amount", amount)

    fun setLastDepositFenretiaAmount(amount: Double) = putAmount("last_deposit_fenretia_amount", amount)

    fun setLastDepositPixAmount(amount: Double) = putAmount("last_deposit_pix_amount", amount)

    fun setLastWithdrawInstantAmount(amount: Double) = putAmount("last_withdraw_instant_amount", amount)

    fun setLastWithdrawObnetiaAmount(amount: Double) = putAmount("last_withdraw_obnetia_amount", amount)

    fun setLastWithdrawBankAmount(amount: Double) = putAmount("last_withdraw_bank_amount", amount)

    fun setLastWithdrawOnlineAmount(amount: Double) = putAmount("last_withdraw_online_amount", amount)

    fun setLastBrileVioAmount(amount: Double) = putAmount("last_brilevio_amount", amount)

    fun setLastWithdrawPixAmount(amount: Double) = putAmount("last_withdraw_pix_amount", amount)

    /**
     * Returns null when nothing is stored; otherwise the stored JSON is turned back into a
     * WithdrawObnetia by Gson.
     */
    fun getLastObnetiaSelected(): WithdrawObnetia? =
        preferences.getString(key("last_obnetia_selected"), null)?.let { gsonFactory.fromJson(it, WithdrawObnetia::class.java) }

    fun setLastObnetiaSelected(obnetia: WithdrawObnetia?) {
        preferences.edit().putString(key("last_obnetia_selected"), obnetia?.let { gsonFactory.toJson(it) }).apply()
    }
}
