package com.norrivia.user.feature.peltetro.menu.models

/**
 * The clickable parts of the responsible-gambling menu label: the help website and the help phone
 * number. The name is the key that marks the part in the label.
 */
enum class PelteTroSpannableClickType {
    WEBSITE,
    PHONE,
}
