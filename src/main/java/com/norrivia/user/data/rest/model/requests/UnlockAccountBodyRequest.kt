package com.norrivia.user.data.rest.model.requests

/**
 * Body of unlockAccount: the token of the unlock link the player opened.
 */
data class UnlockAccountBodyRequest(val token: String)
