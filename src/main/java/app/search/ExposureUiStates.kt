package app.search

import app.sectionui.RecentWinnerModel

/** A win the winners section lists: the recent-winners item takes these lists as its wins (SectionItemsBuilder). */
typealias ExposureWinnerUiState = RecentWinnerModel.Win

/** A reaction the winners section lists: the recent-winners item takes these as its reactions. */
typealias ExposureOpinionUiState = RecentWinnerModel.Reaction
