package localization.usecase

import localization.LocalizationManager

/**
 * The text of a localization key in the loaded translations (the key itself when missing), with
 * its placeholders filled from the arguments and its "**" bold markers left for the caller.
 */
class GetStringLocalizationsUseCase(
    private val localizationManager: LocalizationManager,
) {
    operator fun invoke(key: String, vararg args: Any?): String {
        val template = localizationManager.stringSource.value.bundle.strings[key] as String? ?: key
        return localizationManager.fillTemplate(template, args.map { it?.toString() }.toMutableList())
    }
}
