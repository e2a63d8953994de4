package menuinteractors

import com.norrivia.menu.providers.model.MenuOfferCollapseStateType

// Registered by the Koin definitions (app.di2.DefinitionFactory); the menu list presenter keeps the
// offer collapse state its screen picks here.
class MenuSettingsInteractor {
    internal var offerCollapseState: MenuOfferCollapseStateType? = null
}
