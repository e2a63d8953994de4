/*
 * Parameterless deep link the parser returns for casino links.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
data object CasinoDeepLinkData : DeepLinkData()
