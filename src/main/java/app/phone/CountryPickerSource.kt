/*
 * Keeps an AssetListRepository and a RemoteFlagMapper as private constructor dependencies and
 * declares no members.
 */
package app.phone

import app.progress.AssetListRepository
import common.flag.RemoteFlagMapper

class CountryPickerSource(
    private val itemPickerReader: AssetListRepository,
    private val flagMapper: RemoteFlagMapper,
)
