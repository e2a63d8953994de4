package com.norrivia.user.data.rest.model.requests

/**
 * Body asking for a Zendesk JWT for the signed-in user.
 */
data class ApiCreateZendeskJwtBodyRequest(val userIdentifier: String?, val email: String?, val userId: String?)
