package localization.usecase

import localization.LocalizationManager

/**
 * The text of a localization key in the loaded translations, with its placeholders filled from
 * the arguments (the key itself when missing).
 */
class GetStringLocalizationsUseCase(
    private val localizationManager: LocalizationManager,
) {
    operator fun invoke(key: String, vararg args: Any?): String =
        localizationManager.format2(key, *args)
}
