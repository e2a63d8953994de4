package presenter

import app.container.DependencyContainer
import app.injection.KoinHolder
import component.DependencyComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.Subject

/**
 * A presenter that streams calls to its display [D] (with view states [S]) through [subject]: the
 * display subscribes to it while resumed and runs each call on itself; a behaviour subject keeps
 * the latest call for a display that resumes later.
 */
abstract class ViewStatePresenter<S, D> : DependencyComponent {

    /** Assigned at construction, before any call is streamed. */
    lateinit var subject: Subject<D.() -> Unit>

    val disposables = CompositeDisposable()

    open fun onStart() {}

    open fun onStop() {}

    /** Streams [call] to the display, which runs it once it is resumed. */
    fun streamIfResumed(call: D.() -> Unit) {
        subject.onNext(call)
    }

    override fun getDependencies(): DependencyContainer = KoinHolder.current()
}
