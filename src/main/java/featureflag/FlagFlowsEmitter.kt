/*
 * Emits Unit on the repository's default, survey and services-status fields, in that order.
 */
package featureflag

internal class FlagFlowsEmitter(private val repository: LaunchDarklyFlagRepository) {
    suspend fun emitAll() {
        repository.defaultFlow.emit(Unit)
        repository.surveyFlow.emit(Unit)
        repository.servicesStatusFlow.emit(Unit)
    }
}
