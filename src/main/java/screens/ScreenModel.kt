package screens

/** The model of a screen shown under a title ([ScreenContent]). */
interface ScreenModel
