package app.di.theme

import app.theme3.ThemeController
import org.koin.core.module.Module
import org.koin.dsl.module
import theme.ThemeConfig

/**
 * A Koin module that the theme module (app.coroutines.ModuleConfigurer 15) includes: the theme the activities apply
 * before they inflate (BaseSnackbarActivity.themeConfig), the theme controller's current style.
 */
object ThemeDefinition {
    val module: Module = module {
        factory { ThemeConfig(get<ThemeController>().themeStyle.value) }
    }
}
