package ko

/** The licence alert of the refer-a-friend screen (Napoleon users): its [message]; a tap opens the licence dialog. */
data class LicenceAlertUiState(val message: String)
