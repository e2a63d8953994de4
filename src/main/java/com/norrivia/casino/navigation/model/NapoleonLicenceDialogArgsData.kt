/*
 * Parcelable arguments for the licence dialog, holding an optional licence string.
 */
package com.norrivia.casino.navigation.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NapoleonLicenceDialogArgsData(
    val licence: String?,
) : ScreenArgsData
