package splashcombine

import com.norrivia.activity.splash.SplashInteractor

/** Combines the splash start's sources into the splash input, through the interactor's stored switches. */
class SplashCombiner(val interactor: SplashInteractor)
