package com.norrivia.vendor.review

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects the app events that may prompt the user for an in-app review; the screen that shows the review prompt
 * collects [events].
 */
class InAppReviewManager(val context: Context, val gson: Gson) {

    private val reviewEvents = MutableSharedFlow<InAppReviewEvent>(extraBufferCapacity = 16)

    val events: SharedFlow<InAppReviewEvent> = reviewEvents.asSharedFlow()

    fun post(event: InAppReviewEvent) {
        reviewEvents.tryEmit(event)
    }
}
