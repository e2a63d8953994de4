package dh

import com.norrivia.menu.providers.model.MenuOfferCollapseStateType

/** The menu list screen's state: the offer collapse state last picked, null before any pick. */
internal data class MenuListUiState(val selected: MenuOfferCollapseStateType?)
