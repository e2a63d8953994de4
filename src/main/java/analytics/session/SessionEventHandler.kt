/*
 * Supplies callbacks for SessionEventsUploader: as a Consumer it stores incoming AnalyticsData as
 * the manager's device info and marks the session active, and as a Function the kind decides how
 * an input becomes a Completable.
 */
package analytics.session

import android.database.SQLException
import app.clicklisteners.UiStateCallable
import analytics3.AnalyticsData
import app.analytics.AnalyticsEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class SessionEventHandler(
    val owner: SessionEventsUploader,
    val kind: Int
) : Consumer<Any>, Function<Any, Completable> {

    override fun accept(data: Any) {
        owner.manager.apply {
            deviceInfo = data as AnalyticsData
            sessionActive.onNext(true)
        }
    }

    override fun apply(data: Any): Completable {
        return when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val batch = data as List<AnalyticsEvent>

                // The session is marked inactive before this batch is uploaded; kind 2 leaves the
                // flag alone.
                owner.manager.sessionActive.onNext(false)

                // Unlike kind 2, an empty batch is still passed to uploadEvents here.
                owner.uploadEvents(batch)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                data as List<AnalyticsEvent>

                // An empty list completes at once without an upload.
                if (data.isNotEmpty()) owner.uploadEvents(data) else Completable.complete()
            }

            else -> {
                val error = data as Throwable
                // Only an SQLException runs UiStateCallable(19) against the events DAO; any other
                // error is dropped and the chain completes normally.
                if (error is SQLException) {
                    Completable.fromCallable(UiStateCallable(19, owner.databaseRepository.analyticEventsDao))
                } else {
                    Completable.complete()
                }
            }
        }
    }
}
