package survey

import support.CheckActiveSurveyUseCase

/** The active survey's flow over the survey check (ServiceDefinitionDispatcher 29). */
class ActiveSurveyFlow(val checkActiveSurveyUseCase: CheckActiveSurveyUseCase)
