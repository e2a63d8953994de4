/*
 * Drives localization loading from tab lifecycle callbacks. Creation loads the fallback
 * localizations. Each resume starts two coroutines in the observer's scope: one pushes every
 * configuration value into the injected repository, and the other fetches remote localizations.
 */
package localization.core

import app.stream2.LocalizationRepository
import kotlinx.coroutines.launch
import lifecycle.TabLifecycleObserver
import localization.LocalizationConfigProvider
import localization.usecase.FetchRemoteLocalizationsUseCase
import localization.usecase.LoadFallbackLocalizationsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalizationManager(
    private val fetchRemoteLocalizationsUseCase: FetchRemoteLocalizationsUseCase,
    private val loadFallbackLocalizationsUseCase: LoadFallbackLocalizationsUseCase,
    private val configProvider: LocalizationConfigProvider,
) : TabLifecycleObserver(), KoinComponent {

    override fun handleCreate() {
        loadFallbackLocalizationsUseCase.execute()
    }

    override fun handleResume() {
        // A new collector is launched on every resume, and each one keeps pushing config values
        // into the repository while the scope is active.
        scope.launch {
            configProvider.data
                .collect { repository.updateValue(it) }
        }

        scope.launch {
            fetchRemoteLocalizationsUseCase.execute()
        }
    }

    /**
     * Koin resolves this on first access rather than at construction, so it can be declared below
     * the methods that use it.
     */
    private val repository: LocalizationRepository by inject()

    /** The same repository as a lazy value, as the config collector's localization kind reads it. */
    val localizationRepository: Lazy<LocalizationRepository> = lazy { repository }
}
