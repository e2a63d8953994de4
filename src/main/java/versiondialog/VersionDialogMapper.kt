package versiondialog

import com.norrivia.version.feature.model.VersionInputData
import localization3.TextFormatter

/** Localized texts of the update dialog. */
class VersionDialogMapper(private val textFormatter: TextFormatter) {

    fun label(key: String): CharSequence = textFormatter.formatSpannable(key)

    fun formattedLabel(key: String, vararg args: Any?): CharSequence = textFormatter.formatSpannable(key, *args)

    /** The offered version and build, as the dialog's description. */
    fun description(inputData: VersionInputData): CharSequence =
        textFormatter.formatSpannable("label_update_dialog_description", inputData.version.orEmpty(), inputData.buildNumber ?: 0)

    /** The release notes as styled text. */
    fun changelogText(changelog: String): CharSequence = textFormatter.formatTemplate(changelog, null)
}
