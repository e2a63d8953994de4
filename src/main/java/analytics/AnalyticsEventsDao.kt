/*
 * Reads, inserts and deletes rows of the analytics_events table through the database and adapters
 * held by AnalyticsDaos, as RxJava streams and completables that do no work until subscribed.
 * Reads re-run the query whenever the table source signals a change, and each write runs inside
 * its own transaction.
 */
package analytics

import app.analytics.AnalyticsEvent
import app.ui4.ComposeUiUtils
import dbcallables.QueryCallable
import dbsources.TableObserverSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe
import io.reactivex.rxjava3.internal.operators.observable.ObservableUnsubscribeOn
import io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler

class AnalyticsEventsDao(
    val analyticEventsDao: AnalyticsDaos
) {

    /**
     * Emits the whole table each time the table source signals, running the query on the
     * database's query executor. A failing query ends the stream because flatMapMaybe is built
     * with delayErrors false.
     */
    fun observeAnalyticsEvents(): Observable<List<AnalyticsEvent>> {
        val dao = analyticEventsDao
        val _statement = ComposeUiUtils.acquireSqliteQuery(0, "SELECT * FROM analytics_events")
        val _tables = arrayOf("analytics_events")
        val callable = QueryCallable(dao, _statement, 6)
        val __db = dao.database
        val executor = __db.queryExecutor
        val scheduler = ExecutorScheduler(executor, false, false)
        val maybe = MaybeFromCallable(callable)
        val tableSource = TableObserverSource(_tables, 10, __db)
        // Subscribe, unsubscribe and observe on the query executor, then re-run the query on each change
        val subscribed = ObservableCreate(tableSource).subscribeOn(scheduler)
        val observed = ObservableUnsubscribeOn(subscribed, scheduler).observeOn(scheduler)
        // The same Maybe is returned for every signal, and each subscription to it calls the
        // callable again, so every signal triggers a fresh query.
        return ObservableFlatMapMaybe(observed, Function<Any, MaybeFromCallable<List<AnalyticsEvent>>> { maybe }, false)
    }

    /** Stores [event] when subscribed (replacing a stored event with its id), in one transaction. */
    fun insertEvent(event: AnalyticsEvent): Completable = Completable.fromAction {
        val roomDatabase = analyticEventsDao.database
        roomDatabase.beginTransaction()
        try {
            // The insert runs inside the transaction, so a failed insert is rolled back when
            // endTransaction runs without setTransactionSuccessful.
            analyticEventsDao.analyticsEventsDao.insert(event)
            roomDatabase.setTransactionSuccessful()
        } finally {
            roomDatabase.endTransaction()
        }
    }

    /**
     * Deletes the stored event with this id when subscribed; the shared statement is released even
     * when the transaction fails.
     */
    fun deleteEvent(id: String): Completable = Completable.fromAction {
        val deleteStatement = analyticEventsDao.deletionAdapter
        val roomDatabase = analyticEventsDao.database
        val statement = deleteStatement.acquire()
        // SQLite parameters are 1-based, so index 1 binds the id to the statement's first
        // placeholder.
        statement.bindString(1, id)
        try {
            roomDatabase.beginTransaction()
            try {
                statement.executeUpdateDelete()
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } finally {
            deleteStatement.release(statement)
        }
    }
}
