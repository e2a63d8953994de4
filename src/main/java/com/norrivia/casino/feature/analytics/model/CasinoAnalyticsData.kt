/*
 * Carries optional analytics fields about a game, its category and its section.
 */
package com.norrivia.casino.feature.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CasinoAnalyticsData(
    val gameName: String? = null,
    val gameRow: Int? = null,
    val gameColumn: Int? = null,
    val gameIndex: Int? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val sectionId: String? = null,
    val sectionName: String? = null,
    val sectionRow: Int? = null,
) : Parcelable
