package com.norrivia.activity.splash

/**
 * The splash presenter's own steps over the navigation presenter: showing the logo.
 */
interface SplashView {
    fun showSplashLogo() {}
}
