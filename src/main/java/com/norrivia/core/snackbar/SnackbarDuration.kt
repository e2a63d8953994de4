/*
 * Enumerates four snackbar durations: short, medium, long and indefinite.
 */
package com.norrivia.core.snackbar

enum class SnackbarDuration {

    SHORT,
    MEDIUM,
    LONG,
    INDEFINITE,
}
