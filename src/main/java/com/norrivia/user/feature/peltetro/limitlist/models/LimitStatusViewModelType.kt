package com.norrivia.user.feature.peltetro.limitlist.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Status group of a limit on the limits screens (active, or pending a change); it travels in the
 * limit list's confirm dialog's result bundle.
 */
@Parcelize
enum class LimitStatusViewModelType : Parcelable {
    ACTIVE,
    PENDING,
}
