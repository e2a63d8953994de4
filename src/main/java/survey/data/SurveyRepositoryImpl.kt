/*
 * Loads surveys and submits answers. surveysFlow wraps SurveyListCollector in a flow, maps each
 * fetched list through surveyRepositoryMapper and shares the result. submitSurvey first waits for
 * the current user's login and reads the installation id. It then builds Base64 metadata and turns
 * the answer map into a Survey. Finally it uploads both through surveyRestManager.
 */
package survey.data

import app.integration.AppInfoProvider
import app.analytics.info.UserAnalyticsInfo
import app.survey.answer.AnswerDetails
import app.survey.prefs.CompletedSurveysStore
import app.flow3.SurveyRepository
import app.integration.UserStateProvider
import mapper.SurveyDataMapper
import sharing.share
import com.norrivia.survey.domain.model.QuestionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import android.util.Base64
import surveys.Answer
import surveys.Survey
import repository.SurveyRepositoryApi

class SurveyRepositoryImpl(
    val surveyRestManager: SurveyRepository,
    val surveyRepositoryMapper: SurveyDataMapper,
    private val answeredSurveysLocalSource: CompletedSurveysStore,
    private val userProvider: UserStateProvider,
    private val analyticsDataProvider: AppInfoProvider
) : SurveyRepositoryApi {

    /**
     * Both collectors read surveyRestManager through this instance, so that property has to stay
     * public.
     */
    val surveysFlow = flow(SurveyListCollector(this))
        .map { surveyRepositoryMapper.mapToSurveys(it) }
        .share()

    override suspend fun submitSurvey(
        surveyId: String,
        answers: Map<String, AnswerDetails>,
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        // Only the first user value is used: first() suspends until the stream emits, and a null
        // login becomes an empty string. The cast throws if the stream emits anything other than
        // UserAnalyticsInfo.
        val userId = userProvider.getUserMappedStream()
            .map { (it as UserAnalyticsInfo).login.orEmpty() }
            .asFlow()
            .first()

        val installationId = analyticsDataProvider.installationIdManager.installationId

        // User metadata is sent as Base64-encoded JSON
        val queryString = Base64.encodeToString(
            buildJsonObject {
                // Both timestamps are sent as strings, not as JSON numbers.
                put("start_time_timestamp", startTimestamp.toString())
                put("end_time_timestamp", endTimestamp.toString())
                put("user_id", userId)
                put("installation_id", installationId)
                put("platform", "android")
                put("version", "4.7.1")
                put("bundle_id", "com.example.games")
            }.toString().toByteArray(),
            Base64.NO_WRAP
        )

        // Each map entry becomes one Answer keyed by question id. Multi-selection values are split
        // on ", ", so "A, B" gives ["A", "B"] and an empty value gives [""]. Every other type
        // stays a one-element list.
        val answersList = answers.map { (key, value) ->
            val answerValue = when (value.questionType) {
                QuestionType.MULTI_SELECTION -> value.value.split(", ")
                else -> listOf(value.value)
            }

            Answer(
                questionId = key,
                answerValue = answerValue
            )
        }

        val survey = Survey(
            surveyId = surveyId,
            answers = answersList
        )

        // Nothing here catches errors, so any failure from the user lookup or the upload reaches
        // the caller.
        surveyRestManager.uploadSurvey(
            survey = survey,
            metadata = queryString
        )
    }
}
