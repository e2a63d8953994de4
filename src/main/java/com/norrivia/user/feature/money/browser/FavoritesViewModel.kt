package com.norrivia.user.feature.money.browser

/** Resolved from a screen's Koin scope by app.ui.peltetro.DependencyResolver case 6; no caller reads a member of it. */
class FavoritesViewModel
