package app.koin

import app.container.DependencyContainer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A Koin component whose container is given by koinContext.
 */
interface KoinContextOwner : KoinComponent {
    val koinContext: DependencyContainer

    override fun getKoin(): Koin = koinContext.koin
}
