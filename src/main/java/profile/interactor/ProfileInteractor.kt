package profile.interactor

import app.consent.UserDataRefresher

/** What the profile screen asks of the user's data: a refresh of their bonuses and promotions. */
class ProfileInteractor(val userRefresher: UserDataRefresher)
