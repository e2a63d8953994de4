package com.norrivia.casino.domain.bottomnavigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Napoleon bottom notification dialog's input: which notification it shows (its view model reads
 * the type to pick the banner).
 */
@Parcelize
data class NapoleonBottomNotificationArgsData(
    val type: NapoleonBottomNotificationType,
) : Parcelable
