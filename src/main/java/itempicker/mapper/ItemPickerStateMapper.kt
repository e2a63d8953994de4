/*
 * Turns picker arguments and a search query into the rows of a searchable item picker. mapInput
 * picks a source list by picker type (countries, nationalities, counties with their cities, or
 * phone prefixes), filters it by the query, marks the selected entry and returns an
 * ItemPickScreenUiState. loadItems then flattens that state into adapter items, with a divider
 * after each row. Country, nationality and city searches ignore case and accents through
 * normalizeSearchText, while the phone prefix lists use a plain case-insensitive contains. When no
 * row is left, the empty state shows a no-results message.
 */
package itempicker.mapper

import app.phoneprefix.PhonePrefixUiState
import app.progress.AssetListRepository
import app.push.AdapterItemFactory
import app.support.ensurePlusPrefix
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.itempicker.adapter.`ItemPickerAdapter$ViewType`
import com.norrivia.user.feature.itempicker.model.ItemPickerData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import com.norrivia.user.feature.registration.common.models.RegistrationCounty
import empty.screen.EmptyScreenUiState
import itempicker2.ItemPickScreenUiState
import itempicker2.ItemPickerMapperInputModel
import localization3.TextFormatter
import java.text.Normalizer

class ItemPickerStateMapper(
    localizationManager: TextFormatter,
    private val itemPickerReader: AssetListRepository,
) : BaseListMapper(localizationManager) {

    /**
     * The input and each reader list value are cast without checks, so a value of another type
     * fails with an exception instead of producing an empty list.
     */
    override fun mapInput(mapperInputData: Any?): Any? {
        val input = mapperInputData as ItemPickerMapperInputModel
        val source = input.argsData
        val searchTerm = input.searchQuery

        val items = when (source.pickerType) {
            // Country of residence and document issuing country read the same countries list, and
            // only the type stamped on each row differs.
            ItemPickerType.COUNTRY_OF_RESIDENCE -> {
                val countries = itemPickerReader.countries.value as List<ItemPickerData>
                buildFilteredItems(
                    items = countries,
                    selectedItem = source.selectedItem,
                    searchTerm = searchTerm,
                    pickerType = ItemPickerType.COUNTRY_OF_RESIDENCE,
                )
            }

            ItemPickerType.DOCUMENT_ISSUING_COUNTRY -> {
                val countries = itemPickerReader.countries.value as List<ItemPickerData>
                buildFilteredItems(
                    items = countries,
                    selectedItem = source.selectedItem,
                    searchTerm = searchTerm,
                    pickerType = ItemPickerType.DOCUMENT_ISSUING_COUNTRY,
                )
            }

            ItemPickerType.NATIONALITY -> {
                val nationalities = itemPickerReader.nationalities.value as List<ItemPickerData>
                buildFilteredItems(
                    items = nationalities,
                    selectedItem = source.selectedItem,
                    searchTerm = searchTerm,
                    pickerType = ItemPickerType.NATIONALITY,
                )
            }

            // City rows carry their county as secondaryName, so a city is selected only when both
            // names match.
            ItemPickerType.CITY_COUNTY -> {
                val counties = itemPickerReader.countiesCities.value as List<RegistrationCounty>
                buildPlaceOfBirthItems(
                    counties = counties,
                    selectedItem = source.selectedItem,
                    pickerType = source.pickerType,
                    selectedSecondaryItem = source.selectedSecondaryItem,
                    searchTerm = searchTerm,
                )
            }

            ItemPickerType.PHONE_PREFIX -> {
                // A missing prefix list yields no rows instead of an error.
                val phonePrefixes = input.phonePrefixesData ?: emptyList()
                buildPhonePrefixItems(
                    phonePrefixes = phonePrefixes,
                    selectedItem = source.selectedItem,
                    searchTerm = searchTerm,
                )
            }

            else -> {
                // Every other picker type uses the phone prefix list. It filters by name only and
                // stores each item's code in code.
                val phonePrefixes = input.phonePrefixesData ?: emptyList()
                buildSearchItems(
                    items = phonePrefixes,
                    selectedItem = source.selectedItem,
                    pickerType = source.pickerType,
                    searchTerm = searchTerm,
                )
            }
        }
        return ItemPickScreenUiState(items = items)
    }

    /** A search that keeps no row shows the search's no-results message. */
    override fun emptyState(mapperInputData: Any?) = EmptyScreenUiState(title = formatString("search_no_results"))

    /**
     * Row keys are built from name and secondaryName, and a null secondaryName is written as the
     * text null (for example row_item_Spain_null). Rows with equal names therefore get equal keys.
     * A null items list gives an empty result.
     */
    override fun loadItems(source: Any?): List<Any> {
        val uiState = source as ItemPickScreenUiState
        val items = mutableListOf<Any>()
        uiState.items?.let { data ->
            data.forEach { item ->
                items.add(
                    AdapterItemFactory.createItem(
                        `ItemPickerAdapter$ViewType`.ITEM,
                        item,
                        "row_item_${item.name}_${item.secondaryName}",
                    ),
                )
                // Every row, including the last one, is followed by a divider that has no spacing.
                items.add(
                    AdapterItemFactory.createCommonItem(
                        CommonAdapterItemType.DIVIDER_NO_SPACING,
                        null,
                        "div_item_${item.name}_${item.secondaryName}",
                    ),
                )
            }
        }
        return items
    }

    /**
     * The text is lowercased, NFD splits each accented letter into its base letter plus combining
     * marks, and the marks are then removed, so Évora becomes evora. Blank input is only
     * lowercased, and callers read that as no filter.
     */
    private fun normalizeSearchText(value: CharSequence): String {
        if (value.isBlank()) return value.toString().lowercase()
        return Normalizer
            .normalize(value.toString().lowercase(), Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    }

    private fun buildPlaceOfBirthItems(
        counties: List<RegistrationCounty>,
        selectedItem: CharSequence?,
        pickerType: ItemPickerType,
        selectedSecondaryItem: CharSequence?,
        searchTerm: CharSequence,
    ): List<ItemPickerItemUiState> {
        // The blank check runs on the normalized query, so a query of only whitespace keeps every
        // city.
        val normalizedSearch = normalizeSearchText(searchTerm)
        return counties.flatMap { county ->
            county.cities.mapNotNull { city ->
                val cityName = city.nameClean ?: city.name
                val countyName = county.nameClean ?: county.name
                // A city is kept when the query occurs in its own name or in its county's name, so
                // a query that matches a county keeps every city in that county.
                if (normalizedSearch.isBlank() ||
                    cityName.matchesNormalizedSearch(normalizedSearch) ||
                    countyName.matchesNormalizedSearch(normalizedSearch)
                ) {
                    // The id, flag, prefix and code stay null because city rows show only the two
                    // names.
                    ItemPickerItemUiState(
                        id = null,
                        flagUiState = null,
                        name = city.name,
                        secondaryName = county.name,
                        phonePrefix = null,
                        code = null,
                        type = pickerType,
                        isSelected = selectedItem == city.name && selectedSecondaryItem == county.name,
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Both the name and the raw prefix are checked against the unnormalized query, ignoring case.
     * An empty query keeps every prefix, because any string contains the empty string. Selection
     * compares selectedItem with the same ensurePlusPrefix form that the row displays.
     */
    private fun buildPhonePrefixItems(
        phonePrefixes: List<PhonePrefixUiState>,
        selectedItem: CharSequence?,
        searchTerm: CharSequence,
    ): List<ItemPickerItemUiState> {
        return phonePrefixes
            .filter { prefix ->
                prefix.name.contains(searchTerm, ignoreCase = true) ||
                    prefix.prefix.contains(searchTerm, ignoreCase = true)
            }
            .map { phonePrefix ->
                ItemPickerItemUiState(
                    id = null,
                    flagUiState = phonePrefix.flagUiState,
                    name = phonePrefix.name,
                    secondaryName = null,
                    phonePrefix = phonePrefix.prefix.ensurePlusPrefix(),
                    code = null,
                    type = ItemPickerType.PHONE_PREFIX,
                    isSelected = selectedItem != null && phonePrefix.prefix.ensurePlusPrefix() == selectedItem,
                )
            }
    }

    /**
     * Only the name is searched here, and it is not normalized. The row shows the entry's code and
     * no prefix, and the row counts as selected when its name equals the selected text.
     */
    private fun buildSearchItems(
        items: List<PhonePrefixUiState>,
        selectedItem: CharSequence?,
        pickerType: ItemPickerType,
        searchTerm: CharSequence,
    ): List<ItemPickerItemUiState> {
        return items
            .filter { item ->
                item.name.contains(searchTerm, ignoreCase = true)
            }
            .map { item ->
                ItemPickerItemUiState(
                    id = null,
                    flagUiState = item.flagUiState,
                    name = item.name,
                    secondaryName = null,
                    phonePrefix = null,
                    code = item.code,
                    type = pickerType,
                    isSelected = item.name == selectedItem?.toString(),
                )
            }
    }

    /**
     * A blank normalized query keeps every item. Otherwise nameClean, falling back to name, must
     * contain the normalized query. The row keeps the item's id, and selection compares the raw
     * name.
     */
    private fun buildFilteredItems(
        items: List<ItemPickerData>,
        selectedItem: CharSequence?,
        searchTerm: CharSequence,
        pickerType: ItemPickerType,
    ): List<ItemPickerItemUiState> {
        val normalizedSearch = normalizeSearchText(searchTerm)
        return items
            .filter { item ->
                if (normalizedSearch.isBlank()) {
                    true
                } else {
                    (item.nameClean ?: item.name).matchesNormalizedSearch(normalizedSearch)
                }
            }
            .map { item ->
                ItemPickerItemUiState(
                    id = item.id,
                    flagUiState = null,
                    name = item.name,
                    secondaryName = null,
                    phonePrefix = null,
                    code = null,
                    type = pickerType,
                    isSelected = selectedItem != null && item.name == selectedItem,
                )
            }
    }

    /**
     * Only the candidate is lowercased here. Accent removal is applied to the query alone, which
     * is why callers pass nameClean first when one exists.
     */
    private fun String.matchesNormalizedSearch(searchText: String): Boolean =
        lowercase().contains(searchText)
}
