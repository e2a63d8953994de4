package component

import app.container.DependencyContainer

/**
 * Something that reads its dependencies from a container.
 */
interface DependencyComponent {
    fun getDependencies(): DependencyContainer
}
