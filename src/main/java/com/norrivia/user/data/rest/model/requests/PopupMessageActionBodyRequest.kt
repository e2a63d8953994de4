package com.norrivia.user.data.rest.model.requests

/**
 * Body of messageAction: the remote message acted on.
 */
data class PopupMessageActionBodyRequest(val messageId: String?)
