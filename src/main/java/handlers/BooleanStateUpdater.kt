package handlers

import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionState

/** Sets one flag of the exclusion screen state to [value]; [kind] 2 is the loading flag. */
class BooleanStateUpdater(
    private val value: Boolean,
    val kind: Int,
) : (ExclusionState) -> ExclusionState {
    override fun invoke(state: ExclusionState): ExclusionState = state.copy(isLoading = value)
}
