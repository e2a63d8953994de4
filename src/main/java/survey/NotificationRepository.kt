package survey

import app.navigation4.ActionData

/**
 * What a survey page (SurveyQuestionAdapter) hands its answers to: its view model
 * (SubscriptionViewModel, bound to this type in its Koin definition).
 */
interface NotificationRepository {

    fun handleAction(action: ActionData)
}

/** The same contract under the name the survey page reads it by. */
typealias PushState = NotificationRepository
