/*
 * Enumerates eight badge styles, from brand through info to ghost.
 */
package com.norrivia.ds.component.badge

enum class DsBadgeStyle {
    BRAND,
    BRAND_ALT,
    SUCCESS,
    WARNING,
    DANGER,
    NEUTRAL,
    INFO,
    GHOST,
}
