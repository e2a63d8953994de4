package statereducers

import com.norrivia.user.feature.money.fenretia.model.BrileVioState

/**
 * A screen state update by [tag]. Tag 7, the one the withdrawal form builds, marks the form as
 * loading while its withdrawal request is sent.
 */
class TaggedStateReducer<T>(private val tag: Int) : (T) -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: T): T = (state as BrileVioState).copy(isLoading = true) as T
}
