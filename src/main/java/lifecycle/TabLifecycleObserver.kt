package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import presenter.BaseSubjectPresenter

/**
 * Follows a lifecycle (the app's or a screen's): the given presenters are created with it, started
 * on every resume and have their subscriptions cleared on every pause. Work launched in [scope] is
 * cancelled and subscriptions kept in [disposables] are disposed on pause.
 */
abstract class TabLifecycleObserver(
    vararg presenters: BaseSubjectPresenter,
) : DefaultLifecycleObserver {

    private val presenters: List<BaseSubjectPresenter> = presenters.toList()

    protected open val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Open to the observer's own callback classes (SessionAction adds its device-info subscription). */
    val disposables = CompositeDisposable()

    open fun handleCreate() {
        presenters.forEach { it.onCreate() }
    }

    open fun handleStart() {}

    open fun handleResume() {
        presenters.forEach { it.onStop() }
    }

    open fun handlePause() {
        scope.coroutineContext.cancelChildren()
        disposables.clear()
        presenters.forEach { it.clearSubscriptions() }
    }

    override fun onCreate(owner: LifecycleOwner) = handleCreate()

    override fun onStart(owner: LifecycleOwner) = handleStart()

    override fun onResume(owner: LifecycleOwner) = handleResume()

    override fun onPause(owner: LifecycleOwner) = handlePause()
}
