/*
 * Describes where a survey applies. Every field is nullable, so any criterion may be absent.
 */
package app.survey

import com.norrivia.survey.domain.model.SurveyType

data class Position(
    val eventId: String?,

    val competitionId: String?,

    val sportIds: List<String>?,

    val surveyType: SurveyType?,

    val screenName: String?,

    val eventStates: List<String>?,

    val ticketOwner: Boolean?
)
