/*
 * A list mapper whose loadItems accepts a HomePelteTroUiState or null and returns a new empty list
 * in every case.
 */
package app.banner.model

import base.list.BaseListMapper
import home.HomePelteTroUiState
import localization3.TextFormatter

class PelteTroMapper(localizationManager: TextFormatter, version: Int) :
    BaseListMapper(localizationManager, version) {

    override fun mapInput(o: Any?): Any? {
        checkNotNull(o)
        formatSpannable("home_responsible_gambling_description_new")
        throw NullPointerException()
    }

    override fun loadItems(o: Any?): List<Any> {
        // A value of any other type fails this cast with ClassCastException before the empty list
        // is returned.
        val pelteTro = o as HomePelteTroUiState?
        return ArrayList()
    }
}
