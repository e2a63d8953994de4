package app.injection

import app.container.DependencyContainer
import org.koin.core.context.GlobalContext

/**
 * Gives the container that the Application started.
 */
object KoinHolder {
    fun current(): DependencyContainer = DependencyContainer(GlobalContext.get())
}
