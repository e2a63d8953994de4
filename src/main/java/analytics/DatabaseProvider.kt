package analytics

/**
 * What the Koin graph binds as the app's database holder; DefinitionFactory looks it up to reach the analytics DAOs.
 */
interface DatabaseProvider
