package presenter

import app.injection.KoinHolder
import app.core.concurrency.RxSchedulers
import component.DependencyComponent
import app.container.DependencyContainer
import app.disposables.DisposableBag
import screen.ScreenSubject
import kotlin.LazyThreadSafetyMode

abstract class BaseSubjectPresenter : DependencyComponent {

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var subject: ScreenSubject
    private val disposables = DisposableBag(0)

    /**
     * Resolved once on first access, under a lock.
     */
    protected val component: RxSchedulers by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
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
