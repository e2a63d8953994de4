/*
 * Packs stored analytics events into one length-delimited protobuf payload, uploads it through the
 * remote data source and then deletes those rows from the local DAO. Lifecycle hooks drive it:
 * start schedules a delayed pass, and resume watches config and user changes and takes the first
 * database snapshot. subscribeToDatabase waits for the first snapshot that passes a filter. Each
 * helper is given this uploader and a kind number to pick its step. The Completable from
 * uploadEvents turns its final error into completion.
 */
package analytics.session

import analytics.AnalyticsEventsDao
import analytics3.MetricsLocalCache
import providers.UserProvider
import analytics3.AnalyticsConfigProvider
import app.remote.config.RemoteConfigDataSource
import com.launchdarkly.sdk.android.J_2
import com.norrivia.games.core.CrashlyticsReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics.AnalyticsEvent
import logging.Logger
import kotlinx.coroutines.rx3.asObservable
import lifecycle.TabLifecycleObserver
import okio.Buffer
import app.disposables.plusAssign
import com.norrivia.analytics.model.AnalyticsBaseEvent
import com.squareup.wire.ProtoWriter
import java.util.concurrent.TimeUnit
import analytics.session.SessionHandler as UploaderCallback
import analytics.session.SessionEventHandler as UploaderCompletableMapper
import analytics.session.SessionAction as UploaderAction
import analytics.session.SessionErrorHandler as UploadErrorConsumer

class SessionEventsUploader(
    sessionEventsInteractor: SessionTracker2,
    val databaseRepository: AnalyticsEventsDao,
    val configProvider: AnalyticsConfigProvider,
    val userProvider: UserProvider,
    val analyticsDataProvider: MetricsLocalCache,
    val restManager: RemoteConfigDataSource,
    val manager: SessionTracker,
    val eventLogger: CrashlyticsReporter
) : TabLifecycleObserver(sessionEventsInteractor) {

    /** Where SessionAction kind 0 reads the device info from: the analytics data provider. */
    val deviceInfoSource: MetricsLocalCache
        get() = analyticsDataProvider

    override fun handleStart() {
        super.handleStart()

        // Waits one second on the computation scheduler, loads the stored events, then uploads them on io.
        J_2.q(
            Single.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(UploadErrorConsumer(this))
                .doOnError(UploadErrorConsumer(this))
                .observeOn(Schedulers.io())
                .flatMapCompletable(UploaderCallback(this, 3))
        )
    }

    /**
     * Each subscription joins disposables before the superclass hook runs. concatMapCompletable
     * handles config emissions one at a time and starts the next only after the previous
     * Completable finishes.
     */
    override fun handleResume() {
        disposables += configProvider.configFlow.asObservable()
            .concatMapCompletable(UploaderCallback(this, 0))
            .subscribe({}) { Logger.error(it) }
        disposables += userProvider.observeUser()
            .subscribe(UploaderCallback(this, 2)) { Logger.error(it) }
        // Only the first database emission is used; firstOrError fails if the stream completes
        // empty, and doFinally runs after success, error or disposal.
        disposables += databaseRepository.observeAnalyticsEvents()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .flatMapCompletable(UploaderCompletableMapper(this, 2))
            .doFinally(UploaderAction(this, 0))
            .subscribe(UploaderAction(this, 1)) { Logger.error(it) }
        super.handleResume()
    }

    /**
     * Handles only the first snapshot the filter accepts, then this subscription ends; it must be
     * called again to wait for another.
     */
    fun subscribeToDatabase() {
        disposables += databaseRepository.observeAnalyticsEvents()
            .subscribeOn(Schedulers.io())
            .filter(UploaderCallback(this, 1))
            .firstOrError()
            .flatMapCompletable(UploaderCompletableMapper(this, 1))
            .subscribe(UploaderAction(this, 2)) { Logger.error(it) }
    }

    /**
     * Decoding and encoding run as soon as the method is called, so their exceptions reach the
     * caller instead of the returned Completable.
     */
    fun uploadEvents(list: List<AnalyticsEvent>): Completable {
        Logger.log("Sending events to clickhouse: $list")
        val buffer = Buffer()
        val writer = ProtoWriter(buffer)
        // Events with a null payload are left out of the batch, though the delete list below is
        // built from every event in list.
        val events = list.mapNotNull { it.payload }.map {
            AnalyticsBaseEvent.ADAPTER.decode(it)
        }
        // Each event is written length-delimited
        events.forEach {
            // The size prefix lets the receiver split the stream: a 300-byte message gets the
            // two-byte varint 0xAC 0x02 ahead of its bytes.
            writer.writeVarint32(AnalyticsBaseEvent.ADAPTER.encodedSize(it))
            AnalyticsBaseEvent.ADAPTER.encode(writer, it)
        }
        // Reads every written byte out, leaving the buffer empty.
        val protobuf = buffer.readByteArray(buffer.size)
        val upload = restManager.sendEvents(protobuf)
        // The deletes are only built here; andThen subscribes to them after the upload succeeds,
        // and mergeArray runs them together.
        val delete = list.map { databaseRepository.deleteEvent(it.id) }
        return upload
            .subscribeOn(Schedulers.io())
            .andThen(Completable.mergeArray(*delete.toTypedArray()))
            .doOnError(UploaderCallback(this, 4))
            .onErrorResumeNext(UploaderCompletableMapper(this, 3))
            .doOnError(UploadErrorConsumer(this))
            .onErrorComplete()
    }
}
