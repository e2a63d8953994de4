package balance

import session.SessionState

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define it.
class BalanceMapper {
    /** The session the balance section is shown for (MultiplexedHandler kind 20 asks whether it is active). */
    var sessionState: SessionState = SessionState()
}
