package com.norrivia.multiplatform.data.gaming.offer.quavera.data

import kotlin.time.Duration.Companion.seconds

/**
 * Long value 1000, one second expressed in whole milliseconds.
 */
internal val oneSecond = 1.seconds.inWholeMilliseconds
