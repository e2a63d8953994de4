package com.norrivia.user.data.rest.model.requests

/**
 * Request body; nothing in the app builds one yet.
 */
class UpdatePlayerPromotionBodyRequest
