package app.rx

/** RxJava's action, under the name the exclusion screen's finish step uses. */
typealias Action = io.reactivex.rxjava3.functions.Action
