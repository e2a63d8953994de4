package app.localization.di

import app.storage.jsonassets.JsonAssetStore
import app.stream2.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import localization.PelvaLix
import localization.usecase.FetchRemoteLocalizationsUseCase
import localization.usecase.GetStringLocalizationsUseCase
import localization.usecase.LoadFallbackLocalizationsUseCase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import translations.TranslationsBundle
import translations.TranslationsState

/**
 * The localization library's module, which the localization module (app.coroutines.ModuleConfigurer 28) includes:
 * the loaded translations, the text formatter reading them, the use cases that fill them from the bundled
 * `localization.json` asset and from the localization server, and the repository of that server's API.
 */
object LocalizationDefinition {
    val module: Module = module {
        single(named("translations")) { MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))) }
        single { LocalizationManager(get<MutableStateFlow<TranslationsState>>(named("translations"))) }
        single { LocalizationRepository(get(), get()) }
        factory { GetStringLocalizationsUseCase(get()) }
        factory { FetchRemoteLocalizationsUseCase(get(), get(), get(named("translations"))) }
        factory {
            LoadFallbackLocalizationsUseCase(JsonAssetStore(get(), get(), "localization"), get(named("translations")))
        }
        factory { PelvaLix(get()) }
    }
}
