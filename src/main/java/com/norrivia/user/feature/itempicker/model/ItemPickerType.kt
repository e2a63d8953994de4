/*
 * The kinds of list the item picker can show, such as phone prefixes and countries.
 */
package com.norrivia.user.feature.itempicker.model

enum class ItemPickerType {

    PHONE_PREFIX,
    NATIONALITY,
    COUNTRY_OF_RESIDENCE,
    DOCUMENT_ISSUING_COUNTRY,
    CITY_COUNTY,
    REMOTE_COUNTRY_OF_RESIDENCE,
    REMOTE_CITIZENSHIP,
    REMOTE_COUNTRY_OF_BIRTH,
    REMOTE_ISSUING_COUNTRY;
}
