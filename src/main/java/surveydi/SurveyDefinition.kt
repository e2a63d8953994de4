/*
 * A Koin definition body shared by the six survey interactors: each instance carries a
 * definitionIndex, and invoke builds a new, argument-free interactor for indexes 0 through 5,
 * ignoring the scope and parameters it is given.
 */
package surveydi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import surveyinteractor.SurveyAnswersInteractor
import surveyinteractor.SurveyAvailabilityInteractor
import surveyinteractor.SurveyProgressInteractor
import surveyinteractor.SurveyQuestionsInteractor
import surveyinteractor.SurveySubmitInteractor
import surveyinteractor.SurveyTriggerInteractor
import kotlin.jvm.internal.Lambda

/**
 * The survey module's interactor definitions: the index picks the class.
 */
class SurveyDefinition(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Any index outside 0..5 throws IllegalArgumentException, so a definition built with a wrong
     * index fails the first time Koin resolves it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (definitionIndex) {
        0 -> SurveyQuestionsInteractor()
        1 -> SurveyAnswersInteractor()
        2 -> SurveyProgressInteractor()
        3 -> SurveySubmitInteractor()
        4 -> SurveyAvailabilityInteractor()
        5 -> SurveyTriggerInteractor()
        else -> throw IllegalArgumentException("No definition at index $definitionIndex")
    }
}
