package welcomebonusmodel

import app.brivomex.WelmeRixFragmentUiState
import app.brivomex.WelmeRixPagesMapperInputModel
import app.brivomex.WelmeRixSplashUiState

/** The welcome-bonus sheet's header: its splash (background, titles and the start button). */
internal typealias WelmeRixHeader = WelmeRixSplashUiState

/** What the sheet's pages are mapped from: the offered bonuses, the bonus config and the sheet's state. */
internal typealias WelmeRixItemsInput = WelmeRixPagesMapperInputModel

/** The welcome-bonus sheet: header, pages and the selected page's submit button. */
internal typealias WelmeRixUiState = WelmeRixFragmentUiState
