/*
 * Names the outcomes a JMBG check can report, including age bounds.
 */
package com.norrivia.user.feature.registration.serbia

internal enum class JmbgResultType {
    INCORRECT_LENGTH,
    TOO_YOUNG,
    TOO_OLD,
    INVALID,
    VALID
}
