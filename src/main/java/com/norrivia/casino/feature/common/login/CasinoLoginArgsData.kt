/*
 * Screen arguments parcelled by @Parcelize, holding a nullable license and a nullable
 * launch-on-hold flag.
 */
package com.norrivia.casino.feature.common.login

import com.norrivia.core.navigator.ScreenArgsData

import kotlinx.parcelize.Parcelize

@Parcelize
data class CasinoLoginArgsData(
    val license: String?,
    val isLaunchGameOnHold: Boolean?,
) : ScreenArgsData
