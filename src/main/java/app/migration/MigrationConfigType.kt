package app.migration

/** The platform the app-migration config puts the app on: the old one needs its platform URL. */
enum class MigrationConfigType {
    OLD,
    NEW,
}
