package snackbar

/** One snackbar slot of the host: the shown snackbar it holds ([data]), matched against the current one. */
class AvailablePromotionsFragmentRef(val data: RegistrationView?)
