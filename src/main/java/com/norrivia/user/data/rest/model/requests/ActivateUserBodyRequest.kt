package com.norrivia.user.data.rest.model.requests

/**
 * Body of activatePlayer/activateWithLogin: the activation code from the link.
 */
data class ActivateUserBodyRequest(val code: String?)
