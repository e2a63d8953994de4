package bonus

/** The refer-a-friend copy texts: [params] is the snackbar message shown when a code or link is copied. */
class BundleParamsFactory(val params: String)
