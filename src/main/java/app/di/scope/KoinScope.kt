package app.di.scope

/** A scope's definition block, as a module's scope body receives it: its qualifier and module. */
typealias KoinScope = org.koin.dsl.ScopeDSL
