package com.norrivia.user.data.rest.model.requests

import org.joda.time.DateTime

/**
 * Body of selfExcludePlayer: excluded until validUntil (UTC), or with no end when null.
 */
data class SelfExcludePlayerRequest(val validUntil: DateTime?)
