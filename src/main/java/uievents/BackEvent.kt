package uievents

import events.UiEvent

/** The back event: ActionLambda case 26 matches it by equality and sends the screen back. */
object BackEvent : UiEvent
