package preferences

// Named only by the Koin definitions (app.di8.ServiceFactory 19 builds it; ServiceDefinitionDispatcher looks it up).
class AppPreferences
