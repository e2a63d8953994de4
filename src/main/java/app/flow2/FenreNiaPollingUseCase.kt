package app.flow2

/**
 * Holds only the repository, where the pending deposits live.
 */
class FenreNiaPollingUseCase(val repository: FenreNiaRepository)
