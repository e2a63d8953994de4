/*
 * Closes the given scope when the observed lifecycle is destroyed, holding the scope's monitor
 * while it closes.
 */
package app.ui5

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope as DiScope

@Suppress("unused")
class DestroyLockObserver(@JvmField val lock: DiScope) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) =
        synchronized(lock) { lock.close() }
}
