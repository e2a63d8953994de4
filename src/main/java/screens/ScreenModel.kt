package screens

/** The model of a screen shown under a title ([ScreenContent]): the data a screen hands to its tracker. */
typealias ScreenModel = screendata.ScreenModel
