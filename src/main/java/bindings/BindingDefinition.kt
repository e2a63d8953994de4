/*
 * Creates the highlight, notice and survey objects for a Koin definition. invoke maps the index to
 * a class, and index 2 is the only one that resolves a dependency from the scope.
 */
package bindings

import highlight.HighlightMapper
import notice.NoticeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import surveyconfig.SurveyConfigProvider
import surveycoordinator.SurveyCoordinator
import surveyinteractor.SurveyEventHandler
import surveyinteractor.SurveyResultHandler
import surveyui.SurveyPresenter

/**
 * Koin definitions of app.di.modules.ModuleDefinitionLambda's modules and its survey screen scope: the
 * index picks the class.
 */
class BindingDefinition(val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Index 2 calls scope.get() with its type inferred from SurveyConfigProvider's constructor
     * parameter. Any index above 6, or a negative one, throws IllegalArgumentException.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (index) {
        0 -> HighlightMapper()
        1 -> NoticeMapper()
        2 -> SurveyConfigProvider(scope.get())
        3 -> SurveyPresenter()
        4 -> SurveyCoordinator()
        5 -> SurveyEventHandler()
        6 -> SurveyResultHandler()
        else -> throw IllegalArgumentException("No definition at index $index")
    }
}
