package app.navigation4

/**
 * A user action or screen input handed to a view model's handleAction.
 */
interface ActionData
