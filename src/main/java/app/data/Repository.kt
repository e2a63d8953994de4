package app.data

/** The repository app.repository.RepositoryHolder wraps; named only there and in its Koin definition. */
class Repository
