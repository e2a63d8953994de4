package dalvanix

import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixDialogArgsData

/**
 * The limit details dialog's presenter as its Koin definition (app.di6.DefinitionFactory3 9) builds it
 * from the dialog's args; no file calls a member of it.
 */
class DalvaNixDialogPresenter(argsData: DalvaNixDialogArgsData)
