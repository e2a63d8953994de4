package com.norrivia.multiplatform.data.core.analytics.util

import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import com.norrivia.multiplatform.data.core.analytics.generated.EventMetadata
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import time.SystemTimeUtil
import time.TimeUtil

/**
 * Recursively converts nested objects to maps and every other value to its primitive content
 * string, so numbers and booleans arrive as text and JsonNull as "null".
 */
private fun jsonObjectToMap(jsonObject: JsonObject): MutableMap<String, Any?> {
  val visibleDataMap = mutableMapOf<String, Any?>()
  jsonObject.content.forEach { (k, v) ->
    if (v is JsonObject) {
      visibleDataMap += k to jsonObjectToMap(v)
    } else {
      visibleDataMap += k to v.jsonPrimitive.content
    }
  }
  return visibleDataMap
}

/**
 * Every call gets a fresh random UUID, and the timestamp is in epoch milliseconds from timeUtil.
 */
fun createEvent(context: Context, payload: EventPayload, lastRecordedScreenVisit: String? = null, timeUtil: TimeUtil = SystemTimeUtil): Event {
  return Event(
    payload = payload,
    context = context,
    metadata = EventMetadata(
      eventIdentifier = UUID.randomUUID().toString(),
      timestamp = Instant.fromEpochMilliseconds(timeUtil.getCurrentTimestampMillis()).toEpochMilliseconds(),
      previousEventId = lastRecordedScreenVisit
    )
  )
}

fun EventPayload.toAnalyticsCompatibleMap(): Map<String, Any?> {
  // Uses the default Json configuration.
  val jsonObject = Json.encodeToJsonElement(EventPayload.serializer(), this).jsonObject
  return jsonObjectToMap(jsonObject)
}
