package com.norrivia.user.data.rest.model.requests

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Body of TimeOutPlayer: the time-out ends at timeOut (UTC, formatted by the sender).
 */
data class TimeOutPlayerRequest(val timeOut: String) {
    constructor(timeOut: DateTime) : this(ISODateTimeFormat.dateTime().print(timeOut))
}
