package com.norrivia.user.feature.bonus.welcomebonusdialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Welcome-bonus dialog state: the chosen bonus type (null until one is picked) and what the dialog
 * shows.
 */
@Parcelize
data class WelmeRixState(
    val bonusType: WelmeRixType?,
    val viewState: WelmeRixViewState,
) : Parcelable
