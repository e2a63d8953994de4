package versiondialog

import androidx.lifecycle.ViewModel
import com.norrivia.version.feature.model.VersionArgsData

/** The update dialog's view model: the version it offers and the mapper of its texts. */
class VersionDialogViewModel(
    val mapper: VersionDialogMapper,
    val args: VersionArgsData,
) : ViewModel()
