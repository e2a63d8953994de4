package shared

import org.koin.core.module.Module
import org.koin.dsl.module

/** A Koin module the menu module includes (app.functions.CaseFunction); no file names a definition of its own. */
object SharedModule {
    val module: Module = module { }
}
