package com.norrivia.user.feature.accountlocked.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The locked account's login, so it can be retried after the reset e-mail, and where the lock came
 * from (for analytics).
 */
@Parcelize
data class AccountLockedArgsData(val username: String, val password: String, val source: String) : Parcelable
