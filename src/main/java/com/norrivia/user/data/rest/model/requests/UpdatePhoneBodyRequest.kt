package com.norrivia.user.data.rest.model.requests

/**
 * Request body of the phone update: the player's new phone number (prefix and number as the user typed them).
 */
data class UpdatePhoneBodyRequest(val phoneNumber: String)
