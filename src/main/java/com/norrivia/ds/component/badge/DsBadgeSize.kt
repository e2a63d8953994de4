/*
 * Enumerates three badge sizes: small, medium and large.
 */
package com.norrivia.ds.component.badge

enum class DsBadgeSize {
    SMALL,
    MEDIUM,
    LARGE,
}
