/*
 * Base presenter that holds a screen subject, a bag of subscriptions and a lazily resolved
 * RxSchedulers, and gets its dependencies from the current Koin holder. Subclasses override the
 * lifecycle hooks and must assign subject and mSubject before either is read.
 */
package presenter

import app.injection.KoinHolder
import app.core.concurrency.RxSchedulers
import component.DependencyComponent
import app.container.DependencyContainer
import app.disposables.DisposableBag
import screen.ScreenSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlin.LazyThreadSafetyMode

abstract class BaseSubjectPresenter : DependencyComponent {

    lateinit var subject: ScreenSubject
    val disposables = DisposableBag(0)

    /**
     * The interactor's stream of values; a subclass creates it before first use.
     */
    protected lateinit var mSubject: Subject<Any>

    /**
     * Reading this before a subclass assigns mSubject throws UninitializedPropertyAccessException.
     */
    fun subject(): Subject<Any> = mSubject

    /**
     * Resolved once on first access, and the synchronized lazy makes concurrent first reads share
     * that single lookup.
     */
    val component: RxSchedulers by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    {
        getDependencies().get<RxSchedulers>()
    }

    open fun onCreate() {}

    open fun onStop() {}

    open fun clearSubscriptions() {
        disposables.clear()
    }

    override fun getDependencies(): DependencyContainer {
        return KoinHolder.current()
    }
}
