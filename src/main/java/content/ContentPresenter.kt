package content

import app.mappers.BaseBindingFragment
import app.presentation.base.InteractorPresenter

/** A content screen's presenter: its view shows the content or, when loading it fails, the error state. */
open class ContentPresenter : InteractorPresenter<BaseBindingFragment<*, *>>()
