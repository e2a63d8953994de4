package app.migration

/** The display of the app-migration config that MigrationConfigObserver streams to. */
interface MigrationConfigDisplayable {

    fun onMigrationConfigFetched(viewState: MigrationConfigViewState)

    /** An unusable config ([viewState] set) or a failed or ended stream (null). */
    fun onErrorStateFetched(viewState: MigrationConfigViewState?)
}
