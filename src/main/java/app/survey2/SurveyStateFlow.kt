/*
 * A collector that transforms upstream survey values and emits survey UI states to the wrapped
 * collector. The code chosen at construction decides the transform. Code 0 takes survey details,
 * page state and answers, and emits the next button's label and enabled flag. Code 1 emits the
 * page count label, and any other code emits the pager pages built from the questions. Each branch
 * casts its input, so a mismatched value throws.
 */
package app.survey2

import app.navigation4.BonusPagerViewState
import app.survey.SurveyDetails
import app.survey3.NextButton
import app.survey3.PageCount
import app.survey3.SurveyPage
import app.survey3.QuestionId
import app.survey3.Answer
import app.survey3.SurveyPagerMapperInputModel
import app.survey3.SurveyPagerMapperNextButtonInput
import com.norrivia.survey.ui.pager.model.SurveyPageState
import kotlinx.coroutines.flow.FlowCollector

class SurveyStateFlow(
    private val collector: FlowCollector<Any?>,
    private val viewModel: SurveyPagerViewModel,
    private val viewType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(p1: Any?) {
        when (viewType) {
            0 -> {
                // The cast is unchecked for the triple's type arguments, so wrong element types
                // fail only where they are used.
                val (surveyDetails, pageState, selectedOptions) =
                    p1 as Triple<SurveyDetails, SurveyPageState, Map<QuestionId, Answer>>

                val nextButtonInputModel = with(surveyDetails) {
                    SurveyPagerMapperNextButtonInput(
                        questions = questions,
                        currentPageIndex = pageState.currentPage,
                        totalPageCount = pageState.numberOfPages,
                        surveyAnswers = selectedOptions
                    )
                }

                val question = with(nextButtonInputModel) {
                    // Null questions leave question null; an index outside the questions with an id throws.
                    questions?.filter { it.id != null }?.get(currentPageIndex)
                }

                val text = with(nextButtonInputModel) {
                    // Last page uses the finish label: index 2 with totalPageCount 3 gives 2 + 1 ==
                    // 3.
                    val key = if (currentPageIndex + 1 == totalPageCount) {
                        LOCALIZATION_KEY_FINISH
                    } else {
                        LOCALIZATION_KEY_NEXT
                    }

                    // The label text comes from the mapper's localization manager.
                    viewModel.surveyPagerMapper.localizationManager.formatSpannable(key)
                }

                // Questions that are not required never block the next button
                val isEnabled = if (question?.isRequired == false) {
                    true
                } else {
                    // For required questions, or when the flag is missing, the button is enabled
                    // only once an answer is stored under the question's id. A null question looks
                    // up a null key.
                    selectedOptions.containsKey(question?.id)
                }

                collector.emit(NextButton(text, isEnabled))
            }
            1 -> {
                val state = p1 as SurveyPageState

                // The page is shown one-based: currentPage 0 of 5 pages passes 1 and 5 to the
                // count string.
                val pageCountText = viewModel.surveyPagerMapper.formatSpannableWithArgs(
                    LOCALIZATION_KEY_COUNT,
                    state.currentPage + 1,
                    state.numberOfPages
                )

                collector.emit(PageCount(pageCountText))
            }
            else -> {
                val surveyDetails = p1 as SurveyDetails

                val mapperInputModel = SurveyPagerMapperInputModel(surveyDetails.questions)

                // Questions without an id are dropped before indexing, so page indexes are
                // consecutive. Ids on questions 0 and 2 give pages 0 and 1. Code 0 filters the
                // same way, which keeps its page index in line with these pages.
                val pages = mapperInputModel.questions
                    .asSequence()
                    .filter { question -> question.id != null }
                    .mapIndexed { index, question -> SurveyPage(index, question) }
                    .toList()

                collector.emit(BonusPagerViewState(pages))
            }
        }
    }

    companion object {

        private const val LOCALIZATION_KEY_FINISH = "country.survey.questions_finish"
        private const val LOCALIZATION_KEY_NEXT = "country.survey.questions_next"
        private const val LOCALIZATION_KEY_COUNT = "country.survey.questions_count"
    }
}
