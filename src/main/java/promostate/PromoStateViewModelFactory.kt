package promostate

import base.list.BaseUiMapper
import localization3.TextFormatter

/** The promo state's texts, on the localization manager, as ModuleDefinition 18 builds it (like PromoRepository). */
class PromoStateViewModelFactory(textFormatter: TextFormatter, variant: Int) : BaseUiMapper(textFormatter, variant)
