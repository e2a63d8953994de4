package app.flow2

/**
 * Holds only the repository, whose pending set tracks open deposits.
 */
class FenreNiaCancelUseCase(val repository: FenreNiaRepository)
