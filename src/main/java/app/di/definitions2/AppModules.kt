/*
 * Lists the app's Koin modules in order: the common module first, then the one MapsSupport builds.
 */
package app.di.definitions2

import org.koin.core.module.Module as ScopeModule
import app.maps.MapsSupport
import app.di2.KoinModuleBlock
import qualifiers.CommonQualifiers

val AppModules: List<ScopeModule> = listOf(
    CommonQualifiers.commonModule,
    MapsSupport.buildModule(KoinModuleBlock(15)),
)
