/*
 * Builds analytics events and flattens event payloads into nested maps. createEvent wraps a
 * payload and context with metadata holding a random UUID, the current time read from the given
 * TimeUtil, and the last recorded screen visit. toAnalyticsCompatibleMap encodes a payload to a
 * JSON object and passes it to jsonObjectToMap, which recurses into nested objects.
 */
package com.norrivia.multiplatform.data.core.analytics.util

import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import com.norrivia.multiplatform.data.core.analytics.generated.EventMetadata
import com.norrivia.multiplatform.data.core.analytics.generated.EventPayload
import java.util.UUID
import kotlinx.datetime.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import serialization.JsonProvider
import time.SystemTimeUtil
import time.TimeUtil

/**
 * Nested objects become nested maps and every other element is read through jsonPrimitive.content,
 * so numbers and booleans end up as strings: {"a":1,"b":{"c":true}} gives {a="1", b={c="true"}}.
 */
private fun jsonObjectToMap(jsonObject: JsonObject): MutableMap<String, Any?> {
  val visibleDataMap = mutableMapOf<String, Any?>()
  jsonObject.forEach { (k, v) ->
    if (v is JsonObject) {
      visibleDataMap += k to jsonObjectToMap(v)
    } else {
      visibleDataMap += k to v.jsonPrimitive.content
    }
  }
  return visibleDataMap
}

/**
 * The timestamp goes through Instant and back, so it equals the millis from timeUtil; passing a
 * fixed TimeUtil makes the timestamp predictable.
 */
fun createEvent(context: Context, payload: EventPayload, lastRecordedScreenVisit: String? = null, timeUtil: TimeUtil = SystemTimeUtil): Event {
  return Event(
    payload = payload,
    context = context,
    metadata = EventMetadata(
      id = UUID.randomUUID().toString(),
      timestamp = Instant.fromEpochMilliseconds(timeUtil.getCurrentTimestampMillis()).toEpochMilliseconds(),
      lastRecordedScreenVisit = lastRecordedScreenVisit
    )
  )
}

fun EventPayload.toAnalyticsCompatibleMap(): Map<String, Any?> {
  // Uses the shared JsonProvider configuration (whose class tag does not clash with the clicks'
  // "type" field) and the payload's own serializer, so the payload itself gets no class tag.
  val jsonObject = JsonProvider.json.encodeToJsonElement(serializer(this::class.java), this).jsonObject
  return jsonObjectToMap(jsonObject)
}
