/*
 * Screen event carrying an FAQ link, which may be null.
 */
package app.screen2

data class FaqClick(val faqUrl: String?) : ScreenEventBase()
