package app.navigation.base

/** The type app.navigation2.ImageTargetFactory extends; no file calls a member of it. */
interface PresenterFactory
