@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/** The qualifiers the definitions use by default: [rootScopeQualifier], Koin's root scope. */
object DefaultQualifiers {
    @JvmField
    val rootScopeQualifier: Qualifier = ScopeRegistry.rootScopeQualifier
}
