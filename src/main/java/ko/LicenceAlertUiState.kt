package ko

/** The licence alert of the refer-a-friend screen (Napoleon users). */
class LicenceAlertUiState
