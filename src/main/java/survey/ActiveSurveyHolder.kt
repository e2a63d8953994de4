package survey

import support.CheckActiveSurveyUseCase

/** The active survey's holder over the survey check (ServiceDefinitionDispatcher 28). */
class ActiveSurveyHolder(val checkActiveSurveyUseCase: CheckActiveSurveyUseCase)
