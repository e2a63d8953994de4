package com.norrivia.user.pref

import android.content.Context
import com.google.gson.Gson

/**
 * Preferences of the registration KYC flow; created once per app and handed to the KYC screens.
 */
class RegistrationKycPreferencesManager(val context: Context, val gsonFactory: Gson)
