package localization.usecase

import app.storage.jsonassets.JsonAssetStore
import kotlinx.coroutines.flow.MutableStateFlow
import translations.TranslationsBundle
import translations.TranslationsState

/**
 * Puts the strings bundled with the app into the loaded translations, so lookups have text before
 * the remote strings arrive. A missing or unreadable bundle leaves the translations as they are.
 */
class LoadFallbackLocalizationsUseCase(
    private val jsonAssetStore: JsonAssetStore,
    private val translations: MutableStateFlow<TranslationsState>,
) {
    fun execute() {
        val strings = jsonAssetStore.readAssetMap()
        if (strings.isNotEmpty()) {
            translations.value = TranslationsState(TranslationsBundle(strings))
        }
    }
}
