package dbsources

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Emits once at subscription and again each time one of [tables] changes in [database]; the
 * invalidation observer is removed when the subscriber disposes.
 */
class TableObserverSource(
    val tables: Array<String>,
    val kind: Int,
    val database: RoomDatabase
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                emitter.onNext(Unit)
            }
        }
        database.invalidationTracker.addObserver(observer)
        emitter.setDisposable(Disposable.fromAction {
            database.invalidationTracker.removeObserver(observer)
        })
        emitter.onNext(Unit)
    }
}
