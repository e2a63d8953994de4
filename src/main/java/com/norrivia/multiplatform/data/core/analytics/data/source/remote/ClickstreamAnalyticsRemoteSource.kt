/*
 * Suspending contract for sending a list of events to a remote source.
 */
package com.norrivia.multiplatform.data.core.analytics.data.source.remote

import com.norrivia.multiplatform.data.core.analytics.generated.Event

internal interface ClickstreamAnalyticsRemoteSource {
    suspend fun sendEvents(events: List<Event>)
}
