package com.norrivia.user.feature.raf.model

/**
 * Where the refer-a-friend screen was opened from.
 */
enum class RafEntrypoint {
    MENU,
    BANNER;

    /** The entry point as the entry-point click's analytics value: its name in lower case. */
    val value: String
        get() = name.lowercase()
}
