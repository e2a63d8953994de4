/*
 * Backs PersistentEventStorage with the Room DAO, copying id, timestamp and serialized event field
 * by field between PartialEvent and the stored entity.
 */
package app.analytics.storage

import app.core.AnalyticsEventEntity
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PartialEvent
import com.norrivia.multiplatform.data.core.analytics.data.source.local.PersistentEventStorage

class RoomPersistentEventStorage(val eventsDao: AnalyticsEventDao) : PersistentEventStorage {
    override fun add(event: PartialEvent) {
        eventsDao.add(
            AnalyticsEventEntity(
                event.id,
                event.timestamp,
                event.serializedEvent
            )
        )
    }

    override fun count(): Int {
        return eventsDao.eventCount
    }

    override fun getAndClear(): List<PartialEvent> {
        val events = eventsDao.events
        // The table is emptied only after every row has been read into memory; the returned list
        // comes from that earlier read.
        eventsDao.clear()
        return events.map { event ->
            PartialEvent(
                event.id,
                event.timestamp,
                event.serializedEvent
            )
        }
    }
}
