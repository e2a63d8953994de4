package app.di.service

import modules2.serviceModule
import org.koin.core.module.Module

/** The holder of the service definitions' module (modules2.serviceModule), which ModuleConfigurer 24 includes. */
object ServiceDefinition {

    val module: Module get() = serviceModule
}
