/*
 * Parcelable Jalvedor settings state, in which the stake index and the input value may both be
 * null.
 */
package com.norrivia.menu.settings.jalvedor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsJalvedorState(
    val selectedStakeIndex: Int?,
    val currentInputValue: Int?,
) : Parcelable
