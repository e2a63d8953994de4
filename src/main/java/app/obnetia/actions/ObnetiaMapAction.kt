package app.obnetia.actions

/**
 * The obnetia map screen's state reducers are the kind-dispatched ActionLambda (kind 18 toggles the
 * selected shop against the target, a null target clearing it); this is the name the sheet callback
 * imports it under.
 */
typealias ObnetiaMapAction = app.mibetra.ActionLambda
