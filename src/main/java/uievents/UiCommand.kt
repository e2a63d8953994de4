package uievents

/** A command a screen's host carries out for it (ActionLambda case 20 hands one to CommandHostFragment). */
interface UiCommand
