package actionrequest

/** A request to handle one action. */
data class ActionRequest(val action: Any?)
