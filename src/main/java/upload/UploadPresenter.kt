package upload

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import upload.model.ProgressUpdate

/** A document upload's presenter: the upload's progress, as the upload reports it. */
class UploadPresenter {

    val progressEvents = ProgressEvents()

    /** The upload's progress; the screen sees the latest step on subscribing. */
    class ProgressEvents {
        private val updates = BehaviorSubject.create<ProgressUpdate>()

        fun emit(update: ProgressUpdate) = updates.onNext(update)

        fun observe(): Observable<ProgressUpdate> = updates
    }
}
