package versionui

import com.norrivia.version.feature.model.VersionDialogState
import com.norrivia.version.feature.model.VersionInputData

/** The update dialog's state with the version it offers. */
data class VersionDialogInput(
    val state: VersionDialogState,
    val inputData: VersionInputData,
)
