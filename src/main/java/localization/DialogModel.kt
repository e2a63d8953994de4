package localization

/**
 * A dialog a screen is asked to show: its title and message (either may be left out).
 */
class DialogModel(val title: CharSequence? = null, val message: CharSequence? = null)
