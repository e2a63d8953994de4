package holder

/** A running job ([job]) with the orchestrator that owns it ([owner]). */
class JobEntry(val job: Any, val owner: Any)
