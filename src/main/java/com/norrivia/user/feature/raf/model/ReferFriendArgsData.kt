/*
 * Opens the refer-a-friend screen, carrying where it was opened from as its arguments.
 */
package com.norrivia.user.feature.raf.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferFriendArgsData(val entrypoint: RafEntrypoint) : ScreenArgsData
