package com.norrivia.user.feature.registration.common.models

import com.norrivia.core.model.CountryType
import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Args of the registration screen: the country whose registration flow is shown, the caller's
 * extra data, and whether the screen was opened from login.
 */
@Parcelize
data class RegistrationArgsData(
    val countryType: CountryType? = null,
    val extra: String? = null,
    val isOpenedFromLogin: Boolean = false,
) : ScreenArgsData
