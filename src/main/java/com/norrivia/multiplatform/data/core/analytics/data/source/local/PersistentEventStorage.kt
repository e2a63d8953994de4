package com.norrivia.multiplatform.data.core.analytics.data.source.local

/**
 * Events waiting to be sent, kept across app restarts.
 */
interface PersistentEventStorage {
    fun add(event: PartialEvent)
    fun count(): Int
    fun getAndClear(): List<PartialEvent>
}
