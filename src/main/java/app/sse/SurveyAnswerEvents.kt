package app.sse

import app.survey.answer.AnswerDetails
import app.survey3.SurveyPagerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The survey sheet's event for the answers given so far: Expand once any answer exists (once per
 * change from none to some), null while there is none.
 */
fun Flow<Map<String, AnswerDetails>>.betlerPoll(): Flow<SurveyPagerEvent?> =
    map { answers -> if (answers.isEmpty()) null else SurveyPagerEvent.Expand }
        .distinctUntilChanged()
