/*
 * Turns a SettingsDebugToolMapperInputModel into the debug tools list in two steps that must run
 * in this order. First, mapInput builds a SettingsDebugToolUiStateWrapper holding an item state
 * for each row, with the optional ones gated by invokeIf on their input flags. Then loadItems
 * turns that wrapper into adapter rows framed by spacers and dividers. mapToListItems chains the
 * two steps; mapToFragmentUiState only wraps a title.
 */
package app.settings.debugtool

import app.imagepicker.LazyProvider
import app.promotion.active.ProviderFunction
import app.push.item
import app.push.viewItem
import app.settings.ui.SettingsCommonItemUiState
import extensions.invokeIf
import base.list.BaseListMapper
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.settings.debugtool.adapter.SettingsDebugToolAdapter.ViewType
import com.norrivia.menu.settings.debugtool.models.SettingsDebugToolAction
import localization3.TextFormatter
import settingsdebug.SettingsDebugToolFragmentUiState
import settingsdebug.SettingsDebugToolMapperInputModel
import settingsdebug.SettingsDebugToolUiStateWrapper

class SettingsDebugToolMapper(
    localizationManager: TextFormatter,
    mode: Int
) :
    BaseListMapper(
        localizationManager,
        mode
    ) {
    /** The debug tools screen's fragment state, titled [title]. */
    fun mapToFragmentUiState(title: String): SettingsDebugToolFragmentUiState = SettingsDebugToolFragmentUiState(title)

    /** The debug tools screen's rows for [input]. */
    fun mapToListItems(input: SettingsDebugToolMapperInputModel): List<Any> = loadItems(mapInput(input))

    override fun mapInput(mapperInputData: Any?): Any? {
        // Only a SettingsDebugToolMapperInputModel is accepted; any other value, null included,
        // makes this cast throw.
        val input = mapperInputData as SettingsDebugToolMapperInputModel
        return SettingsDebugToolUiStateWrapper(
            useChuckerUiState = with(input) {
                // The chucker provider is the only one handed the input itself. The token and
                // visualization providers get just a number.
                invokeIf(
                    input.hasChucker,
                    LazyProvider(26, input)
                ) as SettingsCommonItemUiState?
            },
            copySocialTokenUiState = with(input) {
                invokeIf(
                    input.hasSocialToken,
                    ProviderFunction(2)
                ) as SettingsCommonItemUiState?
            },
            copyFirebaseTokenUiState = with(input) {
                invokeIf(
                    input.hasFirebaseToken,
                    ProviderFunction(4)
                ) as SettingsCommonItemUiState?
            },
            copyClickhouseSessionUiState = SettingsCommonItemUiState(
                text = "Copy clickhouse session id",
                data = SettingsDebugToolAction.COPY_CLICKHOUSE_SESSION_ID,
            ),
            visualizationTestUiState = with(input) {
                invokeIf(
                    input.hasVisualizationTest,
                    ProviderFunction(3)
                ) as SettingsCommonItemUiState?
            }
        )
    }

    /**
     * Expects the wrapper returned by mapInput, or the cast throws. A null state drops its whole
     * group, including that group's spacers and dividers. For example, if only the Firebase token
     * state is non-null, the rows are top_space, firebase_token, token_divider_2,
     * clickhouse_session_id, bottom_space. Every id is distinct within the list.
     */
    override fun loadItems(source: Any?): List<Any> = with(source as SettingsDebugToolUiStateWrapper) {
            val items = mutableListOf<Any>()
            items += CommonAdapterItemType.SPACE_12.item(id = "top_space")
            // The chucker group is the only one that places a divider above its row and a spacer
            // after it.
            useChuckerUiState?.let {
                items += CommonAdapterItemType.DIVIDER.item(id = "chucker_divider")
                items += ViewType.ITEM_SWITCH.viewItem(it, "use_chucker")
                items += CommonAdapterItemType.SPACE_12.item(id = "section_space")
            }
            // Each token group puts its divider after its row, so the dividers separate it from
            // the rows that follow.
            copySocialTokenUiState?.let {
                items += ViewType.ITEM_TOKEN.viewItem(it, "copy_social_token")
                items += CommonAdapterItemType.DIVIDER.item(id = "token_divider_1")
            }
            copyFirebaseTokenUiState?.let {
                items += ViewType.ITEM_TOKEN.viewItem(it, "firebase_token")
                items += CommonAdapterItemType.DIVIDER.item(id = "token_divider_2")
            }
            // The clickhouse row has no condition, so every list holds it plus the top and bottom
            // spacers: at least three rows.
            items += ViewType.ITEM_TOKEN.viewItem(copyClickhouseSessionUiState, "clickhouse_session_id")
            // The visualization group puts its spacer before its row, unlike the token groups.
            visualizationTestUiState?.let {
                items += CommonAdapterItemType.SPACE_12.item(id = "visualization_section_space")
                items += ViewType.ITEM_TOKEN.viewItem(it, "open_visualization_test")
            }
            items += CommonAdapterItemType.SPACE_12.item(id = "bottom_space")
            items
        }
}
