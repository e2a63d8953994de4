package app.navigation3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R

/**
 * Factory class for creating MultiStackNavigator instances.
 *
 * Creates a StateContainer keyed by the container ID, then creates a MultiStackNavigator
 * with the specified number of tabs.
 *
 * Parameters:
 * @param tabCount Number of tabs/stacks to create (0 until tabCount)
 * @param owner Activity used for state management and its fragment manager
 * @param rootFunction Function that creates the root fragment for a tab index
 */
internal class MultiStackNavigatorFactory(
    private val tabCount: Int,
    private val owner: FragmentActivity,
    private val rootFunction: (Int) -> Fragment
): () -> Any? {

    private val containerId = R.id.app_container

    override fun invoke(): Any {
        // The key includes the container id, so each container keeps its own saved navigation
        // state. Creating a second navigator for the same container in one activity registers the
        // same key twice, which the registry rejects.
        val stateContainer = StateContainer(
            key = "com.norrivia.core.navigator.MultiStackNavigator-${containerId}",
            lifecycleOwner = owner,
            savedStateRegistryOwner = owner
        )
        return MultiStackNavigator(
            tabCount,
            stateContainer,
            owner.supportFragmentManager,
            containerId,
            rootFunction
        )
    }
}
