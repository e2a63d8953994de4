package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Named only by its Koin definition (ServiceDefinitions 11): the app's lifecycle-following managers.
 * The Application adds it to the process lifecycle, and it hands each event on to every manager.
 */
class ManagerLifecycleObserver(private val observers: List<TabLifecycleObserver>) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) = observers.forEach { it.onCreate(owner) }

    override fun onStart(owner: LifecycleOwner) = observers.forEach { it.onStart(owner) }

    override fun onResume(owner: LifecycleOwner) = observers.forEach { it.onResume(owner) }

    override fun onPause(owner: LifecycleOwner) = observers.forEach { it.onPause(owner) }
}
