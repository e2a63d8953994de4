/*
 * Immutable value pairing an Intent with its isMainActivity flag.
 */
package app.navigation

import android.content.Intent

data class NavigationIntentInfo(
    val intent: Intent,
    val isMainActivity: Boolean,
)
