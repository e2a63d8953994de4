package settings.betslip

import io.reactivex.rxjava3.functions.Consumer

// Ignores every emitted text.
val charSequenceConsumer: Consumer<CharSequence> = Consumer { }
