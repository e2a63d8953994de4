package injection

/** A dependency scope: Koin's scope. */
typealias DependencyScope = org.koin.core.scope.Scope
