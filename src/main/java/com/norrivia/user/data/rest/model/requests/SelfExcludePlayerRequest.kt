package com.norrivia.user.data.rest.model.requests

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Body of selfExcludePlayer: excluded until validUntil (UTC, formatted by the sender), or with no end when null.
 */
data class SelfExcludePlayerRequest(val validUntil: String?) {
    constructor(validUntil: DateTime?) : this(validUntil?.let { ISODateTimeFormat.dateTime().print(it) })
}
