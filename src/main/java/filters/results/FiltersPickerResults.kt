package filters.results

import filters.FiltersPickerData
import io.reactivex.rxjava3.subjects.PublishSubject

/** The filter pickers' selections, published as each filter is picked. */
object FiltersPickerResults {
    val subject: PublishSubject<FiltersPickerData> = PublishSubject.create()
}
