/*
 * Forwards analytics events and user identity to a Firebase engine. Each logged event becomes a
 * flat map of standard fields merged with the payload's own converted map. It is sent only when
 * the inherited config gate allows it.
 */
package com.norrivia.multiplatform.data.core.analytics.data.sink

import com.norrivia.multiplatform.data.core.analytics.data.source.local.FirebaseAnalyticsEngine
import com.norrivia.multiplatform.data.core.analytics.generated.Context
import com.norrivia.multiplatform.data.core.analytics.generated.Event
import com.norrivia.multiplatform.data.core.analytics.generated.Identities
import com.norrivia.multiplatform.data.core.analytics.util.toAnalyticsCompatibleMap
import date.AcceptedDateFactory

internal class FirebaseAnalyticsSink(
    private val engine: FirebaseAnalyticsEngine,
) : AnalyticsSink,
    AnalyticsSinkLogger,
    AnalyticsSinkUserData {

    private val dateFactory = AcceptedDateFactory
    private val sinkName = "GoogleAnalytics"

    override val name: String
        get() = sinkName

    override suspend fun log(event: Event) {
        val eventName = event.payload.name
        // Null payload fields become empty strings, so every standard key is always present.
        val eventPayload = mapOf(
            "event" to eventName,
            "eventAction" to event.payload.action.orEmpty(),
            "eventCategory" to event.payload.category.orEmpty(),
            "eventLabel" to event.payload.label.orEmpty(),
            "eventOwner" to event.payload.owner.orEmpty(),
            "timestamp" to with(dateFactory) { event.metadata.timestamp.fromTimestamp() }.toString().orEmpty(),
        )
        if (shouldSendEvent(event)) {
            // With map plus, keys from the converted payload replace standard keys of the same
            // name.
            val merged = eventPayload + event.payload.toAnalyticsCompatibleMap()
            engine.logEvent(eventName, merged)
        }
    }

    /**
     * Screen views are accepted but not forwarded.
     */
    override suspend fun screenView(screenName: String, context: Context) {
    }

    override fun setUserData(identities: Identities) {
        engine.setUserID(identities.userId)
    }

    override fun clearUserData() {
        // Clearing sets the engine's user ID to null rather than to an empty value.
        engine.setUserID(null)
    }
}
