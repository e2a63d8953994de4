package info

/** The profile details an info card shows. */
typealias InfoModel = profile.ui.model.ProfileInfoUiState
