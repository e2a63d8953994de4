package limits

import base.list.BaseUiMapper
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType

/**
 * A limit status screen's presenter as its error handler uses it: the view, the texts, whether the
 * list is collapsed and the loading flag of each limit row.
 */
interface LimitStatusPresenter {
    fun getView(): Any?

    val localizer: BaseUiMapper

    fun isCollapsed(): Boolean

    fun setLoading(type: LimitStatusViewModelType, isLoading: Boolean)
}
