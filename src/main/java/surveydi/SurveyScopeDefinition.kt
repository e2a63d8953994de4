package surveydi

import org.koin.dsl.ScopeDSL

/**
 * Scope blocks of the survey module; block 0, the question screen's scope, declares no definitions of
 * its own, so its lookups fall through to the module's singles.
 */
class SurveyScopeDefinition(val index: Int) : Function1<ScopeDSL, Unit> {

    override fun invoke(scope: ScopeDSL) = Unit
}
