package app.flow2

/**
 * Holds only the repository that keeps the pending deposits.
 */
class FenreNiaStatusUseCase(val repository: FenreNiaRepository)
