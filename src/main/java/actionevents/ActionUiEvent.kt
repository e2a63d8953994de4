package actionevents

/** An event of an actions screen, handed to its view model (BoundReferenceInvoker cases 1 and 2). */
interface ActionUiEvent
