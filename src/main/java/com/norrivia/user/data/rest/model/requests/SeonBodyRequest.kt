package com.norrivia.user.data.rest.model.requests

/**
 * Body of the SEON client-action call.
 */
data class SeonBodyRequest(val payload: SeonPayload)
