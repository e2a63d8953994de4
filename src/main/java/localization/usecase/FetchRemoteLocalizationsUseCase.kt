package localization.usecase

import app.stream2.LocalizationRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import localization.LocalizationConfigProvider
import timber.log.Timber
import translations.TranslationsBundle
import translations.TranslationsState

/**
 * Fetches the strings of the configured app type and language from the localization server and
 * makes them the loaded translations. On failure the strings loaded before stay in use.
 */
class FetchRemoteLocalizationsUseCase(
    private val repository: LocalizationRepository,
    private val configProvider: LocalizationConfigProvider,
    private val translations: MutableStateFlow<TranslationsState>,
) {
    suspend fun execute() {
        try {
            val config = configProvider.data.first()
            val strings = repository.loadLocalization(config.appType, config.lokaliseCode)
            translations.value = TranslationsState(TranslationsBundle(strings))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
