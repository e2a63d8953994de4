package snackbar

/** The shown snackbar as the snackbar's semantics and auto-dismiss name it: the one pending [SnackbarRequest]. */
typealias RegistrationView = SnackbarRequest
