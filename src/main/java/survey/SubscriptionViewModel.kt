package survey

import app.effect.BaseInteractorViewModel
import app.navigation4.ActionData
import app.survey.answer.AnswerDetails
import com.norrivia.survey.domain.model.QuestionType
import com.norrivia.survey.ui.survey.model.SurveyArgsData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import support.GetSurveyAnswersUseCase
import support.SaveAnsweredSurveyUseCase
import survey.model.MultiSelectionChangedEvent
import survey.model.RatingChangedEvent
import survey.model.SingleSelectionChangedEvent
import survey.model.TextAnswerEvent
import survey.model.TextChangedEvent
import survey.model.TextState
import surveymapper.SurveyMapper

/**
 * The view model of one survey page (SurveyQuestionAdapter): shows the page's question and keeps
 * the answer given on it in the open sheet's answers, under the question's id, where the pager
 * reads them to send them.
 */
class SubscriptionViewModel(
    private val argsData: SurveyArgsData,
    private val mapper: SurveyMapper,
    private val getSurveyAnswersUseCase: GetSurveyAnswersUseCase,
    private val saveAnsweredSurveyUseCase: SaveAnsweredSurveyUseCase,
) : BaseInteractorViewModel<ActionData>(), NotificationRepository {

    /** The free-text answer as typed; each value is kept as the page's FREE_TEXT answer. */
    val textAnswers = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        // The page hands its events to the instance it resolves as its NotificationRepository (a factory: not the
        // started one), so typed text is kept from the view model's creation on, not from onActive.
        scope.launch { textAnswers.collect { submitAnswer(it, QuestionType.FREE_TEXT) } }
    }

    override fun onActive() {
        val question = argsData.question
        // The page shows the question's text, then its input with the answer picked so far.
        updateState(TextState(question.text))
        collectFlow(
            getSurveyAnswersUseCase()
                .map { answers -> mapper.map(question, answers[question.id]) }
                .distinctUntilChanged()
        ) { updateState(it) }
    }

    override fun handleAction(action: ActionData) {
        super.handleAction(action)
        runAction {
            when (action) {
                is TextAnswerEvent -> submitMoodAnswer(this, action)
                is MultiSelectionChangedEvent -> submitMultiSelectionAnswer(this, action)
                is SingleSelectionChangedEvent -> submitSingleSelectionAnswer(this, action)
                is RatingChangedEvent -> submitNpsAnswer(this, action)
                is TextChangedEvent -> submitTextAnswer(this, action)
            }
        }
    }

    /** Keeps [value] as this page's answer, tagged with its question type. */
    suspend fun submitAnswer(value: String, questionType: QuestionType) {
        saveAnsweredSurveyUseCase(argsData.question.id.orEmpty(), AnswerDetails(value, questionType))
    }
}
