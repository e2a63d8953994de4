package com.norrivia.user.feature.raf.model

/**
 * Where the refer-a-friend screen was opened from.
 */
enum class RafEntrypoint {
    MENU,
    BANNER,
}
