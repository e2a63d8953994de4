package com.norrivia.user.data.rest.model.requests

/**
 * Body of cancelPlayerLimit: the limit to cancel.
 */
data class CancelPlayerLimitRequest(val limitId: String?)
