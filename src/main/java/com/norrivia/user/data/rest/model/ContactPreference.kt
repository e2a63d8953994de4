package com.norrivia.user.data.rest.model

/**
 * One contact channel of the player, as the user server lists it: the channel's type string and
 * whether the player allows it.
 */
data class ContactPreference(
    val preferenceType: String?,
    val enabled: Boolean?,
) {
    companion object {
        /** The same channel with its allowed flag set to [enabled]. */
        @JvmStatic
        fun copyPreference(preference: ContactPreference, enabled: Boolean): ContactPreference =
            preference.copy(enabled = enabled)
    }
}
