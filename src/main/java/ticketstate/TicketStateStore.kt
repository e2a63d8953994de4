package ticketstate

// Named only by the Koin definitions of app.di.modules.ModuleDefinitionLambda, which define them.
class TicketStateManager

class TicketStateStore
