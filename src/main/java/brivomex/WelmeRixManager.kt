package brivomex

import app.user.session.UserSession
import app.featureflags3.UserDataConfig

class WelmeRixManager {
    /**
     * Static, so ResultMapper can call it without an instance.
     */
    companion object {
        // Eligibility depends only on the user's flag; the config is not consulted.
        fun isEligible(user: UserSession, config: UserDataConfig): Boolean {
            // A null flag counts as not eligible.
            return if (user.getData().welmeRixEligible ?: false) {
                true
            } else {
                false
            }
        }
    }
}
