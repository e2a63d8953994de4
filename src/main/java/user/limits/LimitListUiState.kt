package user.limits

import base.list.BaseListUiState

/** The limits list's rows (header and period rows), as the list mapper builds them. */
internal typealias LimitListUiState = BaseListUiState
