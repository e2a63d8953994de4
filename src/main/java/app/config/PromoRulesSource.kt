package app.config

import kotlinx.coroutines.flow.Flow

/**
 * Gives the app config (the app-migration config the sport promo and sport tab read, with its napoleon hub URL),
 * again on every change.
 */
interface PromoRulesSource {
    val configFlow: Flow<AppConfig>
}
