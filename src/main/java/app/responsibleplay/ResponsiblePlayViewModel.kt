package app.responsibleplay

import localization3.TextFormatter

/**
 * The play-time-exceeded screen's model: the server's message and the texts the screen localizes.
 */
class ResponsiblePlayViewModel(
    val timeExceededData: TimeExceededData,
    val localizationManager: TextFormatter,
) {
    /** What the server sent when the play time ran out. */
    data class TimeExceededData(val message: String?)
}
