package app.navigation.base

/**
 * A screen part a presenter renders into.
 */
interface PresenterView
