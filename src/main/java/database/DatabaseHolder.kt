package database

// Named only by the Koin definitions (app.di8.ServiceFactory 0), which look it up.
class DatabaseHolder
