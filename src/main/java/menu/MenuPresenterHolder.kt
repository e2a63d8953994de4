package menu

import androidx.appcompat.view.menu.MenuBuilder

/** The menu a toolbar's menu callbacks are told about. */
typealias MenuPresenterHolder = MenuBuilder
