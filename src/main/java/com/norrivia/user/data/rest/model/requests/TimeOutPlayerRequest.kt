package com.norrivia.user.data.rest.model.requests

import org.joda.time.DateTime

/**
 * Body of TimeOutPlayer: the time-out ends at timeOut (UTC).
 */
data class TimeOutPlayerRequest(val timeOut: DateTime)
