package integration

// Named only by the Koin definitions (app.di8.ServiceFactory 4, 10 and 15), which look it up.
class UserStateCache
