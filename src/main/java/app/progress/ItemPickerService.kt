package app.progress

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Listener of the item picker rows; the picker's presenter is the one the app binds. A picked row
 * is published on [selectedItemSubject] for the form that opened the picker.
 */
interface ItemPickerService {

    /** Starts delivering the picker's rows to its view. */
    fun observeItems()

    companion object {
        @JvmField
        val selectedItemSubject: PublishSubject<Any> = PublishSubject.create()
    }
}
