package com.airbnb.lottie

import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserSetting
import java.util.concurrent.Callable
import useraccount.AccountStorage

/**
 * Stores one value on the local account when called: kind 4 the user's details, kind 6 the user
 * data, kind 8 the responsible-gaming limits setting. Does nothing when there is no account. Returns the value,
 * which the save's single hands on (the SMS check's chain reads the saved user data).
 */
class d_2(
    val target: Any,
    val kind: Int,
    val value: Any?,
) : Callable<Any> {

    override fun call(): Any {
        when (kind) {
            4 -> {
                val storage = target as AccountStorage
                storage.getAccount()?.let {
                    storage.accountManager.setUserData(it, AccountStorage.SESSION_KEY, storage.gson.toJson(value as UserDetails))
                }
            }

            6 -> {
                val storage = target as AccountStorage
                storage.getAccount()?.let {
                    storage.accountManager.setUserData(it, AccountStorage.KEY_ACCOUNT_DATA, storage.gson.toJson(value as UserData))
                }
            }

            8 -> {
                val storage = target as AccountStorage
                storage.getAccount()?.let {
                    storage.accountManager.setUserData(it, AccountStorage.KEY_USER_SETTINGS_DATA_RG_LIMIT, storage.gson.toJson(value as UserSetting))
                }
            }

            else -> throw IllegalArgumentException("d_2 kind $kind")
        }
        return value!!
    }
}
