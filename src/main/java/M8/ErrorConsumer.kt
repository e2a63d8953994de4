package M8

import app.payments.UserApiService
import io.reactivex.rxjava3.functions.Consumer

/** Logs a failure of the user API service's step [kind]; the error still reaches the subscriber. */
class ErrorConsumer(val owner: UserApiService, val kind: Int) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        logging.Log2.logger.e(throwable)
    }
}
