/*
 * Enumerates login prompt kinds: a screen, a snackbar, or NONE.
 */
package com.norrivia.casino.domain.login.model

enum class LoginPromptType {
    LOGIN_SCREEN,
    LOGIN_SNACKBAR,
    NONE
}
