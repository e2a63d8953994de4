package com.norrivia.user.data.rest.model.requests

/**
 * Body of setPlayerSettings: one named setting and its value.
 */
data class PlayerSettingsBodyRequest(val name: String, val value: String)
