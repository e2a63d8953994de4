package localization

/**
 * A dialog a screen is asked to show.
 */
class DialogModel
