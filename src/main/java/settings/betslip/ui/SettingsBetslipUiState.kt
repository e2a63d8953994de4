package settings.betslip.ui

/** What the betslip settings screen shows outside its list: the toolbar title. */
data class SettingsBetslipUiState(val toolbarModel: CharSequence?)
