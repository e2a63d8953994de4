package getid

import app.consent.UserRepository
import app.presentation.base.InteractorPresenter

/**
 * Presenter of a GetID verification host screen: once the SDK's flow completes, the user is
 * refreshed from [userRepository] and the view's activity is closed.
 */
class GetIdPresenter(val userRepository: UserRepository) : InteractorPresenter<GetIdView>()
