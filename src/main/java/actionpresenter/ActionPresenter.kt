package actionpresenter

import actionrequest.ActionRequest

/** A presenter whose actions are handled by one handler. */
interface ActionPresenter {

    val actionHandler: ActionHandler

    /** Handles a request and gives its result. */
    fun interface ActionHandler {
        fun handle(request: ActionRequest): Any
    }
}
