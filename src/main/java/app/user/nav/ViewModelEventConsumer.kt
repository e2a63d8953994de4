/*
 * Side-effect consumer for AccountViewModel streams. Mode 0 ignores the value, and any other mode
 * subscribes the view model to messagesCountProvider.refresh() through subscribeCompletable.
 */
package app.user.nav

import io.reactivex.rxjava3.functions.Consumer

class ViewModelEventConsumer(val mode: Int, val viewModel: AccountViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                // Config updates need no extra handling
            }
            else -> {
                viewModel.subscribeCompletable(viewModel.messagesCountProvider.refresh())
            }
        }
    }
}
