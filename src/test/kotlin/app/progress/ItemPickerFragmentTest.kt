/*
 * Exercises the item picker for countries, phone prefixes and nationalities. The first two tests
 * open it as a dialog over the account host through the screen navigator. The third adds the
 * fragment directly with an arguments bundle. Rows are read from the adapter's wrapped items,
 * keeping only picker item states, and each check waits on the main looper until the list settles.
 * The tests cover searching, which row the preset value marks as selected, and how a clicked row
 * is published on the picker service's subject.
 */
package app.progress

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.startup.InitializationProvider
import app.R
import app.navigation.ScreenNavigator
import androidx.test.core.app.ApplicationProvider
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.ItemPickerBinding
import com.norrivia.user.feature.itempicker.model.ItemPickerArgsData
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import core.list.AdapterItemWrapper
import itempicker.ItemPickerAdapter
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ItemPickerFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Unwraps each adapter item and keeps only picker item states, dropping any other kind of row.
     */
    private fun rows(adapter: ItemPickerAdapter) =
        adapter.items.map { (it as AdapterItemWrapper).data }.filterIsInstance<ItemPickerItemUiState>()

    @Test
    fun searchedCountryIsListedThePickedOneIsHandedToTheFormAndANoHitSearchSaysSo() {
        // The pick subject is subscribed to before the picker opens, so the clicked row is
        // captured.
        val picked = mutableListOf<Any>()
        val subscription = ItemPickerService.selectedItemSubject.subscribe { picked += it }
        // Over a form of the account host, the picker opens as the forms open it (ITEM_PICKER_DIALOG through the navigator).
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.SERBIA_KYC_FORM)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // The preset value "Poland" is the selected one, and the type makes the picker list
        // countries of residence.
        GlobalContext.get().get<ScreenNavigator>().navigate(
            host, UserDialogScreenType.ITEM_PICKER_DIALOG, ItemPickerArgsData("Poland", null, ItemPickerType.COUNTRY_OF_RESIDENCE), Modality.UNSPECIFIED,
        )
        // The dialog fragment is shown asynchronously, so the test waits until its binding exists.
        idleUntil { (host.dialogNavigator().getContainerFragment() as? ItemPickerFragment)?.binding != null }
        val binding = (host.dialogNavigator().getContainerFragment() as ItemPickerFragment).binding as ItemPickerBinding
        val adapter = binding.recyclerView.adapter as ItemPickerAdapter
        // Three countries are listed before any search.
        idleUntil { rows(adapter).size == 3 }

        binding.searchInput.setText("po")
        // "po" keeps Poland and Portugal.
        idleUntil { rows(adapter).size == 2 }
        assertEquals(listOf("Poland", "Portugal"), rows(adapter).map { it.name.toString() })
        // Only Poland is marked as selected, since it matches the preset value.
        assertEquals(listOf(true, false), rows(adapter).map { it.isSelected })

        // A search that keeps no row shows the no-results message in place of the list.
        binding.searchInput.setText("zz")
        // The no-results view sits in the picker's layout and is shown only while the search
        // leaves no rows.
        val empty = binding.root.findViewById<View>(R.id.item_picker_empty_screen_view)!!
        idleUntil { empty.isShown }
        // The expected text comes from the graph's formatter with the same key, so the check does
        // not rely on a given translation.
        val message = GlobalContext.get().get<TextFormatter>().format2("search_no_results")
        assertEquals(message, empty.findViewById<TextView>(R.id.emptyScreenTitle)!!.text.toString())
        // A matching search again brings back the list in place of the message.
        binding.searchInput.setText("po")
        idleUntil { rows(adapter).size == 2 && binding.recyclerView.isShown }

        // Portugal's position is looked up among all items, wrappers included, because that is the
        // index the adapter binds by.
        val position = adapter.items.indexOfFirst { ((it as AdapterItemWrapper).data as? ItemPickerItemUiState)?.name == "Portugal" }
        // A holder is created and bound by hand for that position, so the click runs through the
        // adapter's own binding whatever rows happen to be laid out.
        val holder = adapter.createViewHolder(binding.recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        // Disposed before the assertion, so only picks up to this point are counted.
        subscription.dispose()

        // Exactly one item is published, and it is the clicked Portugal row.
        assertEquals("Portugal", (picked.single() as ItemPickerItemUiState).name)
    }

    @Test
    fun phonePrefixPickerListsTheBundledPrefixesByNameAndFiltersThem() {
        // The app's lifecycle managers load the remote config (the flags' image host) as the host resumes; over the KYC
        // form, the phone-prefix picker opens as the forms open it (ITEM_PICKER_DIALOG through the navigator).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(UserScreenType.SERBIA_KYC_FORM)),
        )
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // The preset "+381" is Serbia's prefix, so Serbia's row should be the selected one.
        GlobalContext.get().get<ScreenNavigator>().navigate(
            host, UserDialogScreenType.ITEM_PICKER_DIALOG, ItemPickerArgsData("+381", null, ItemPickerType.PHONE_PREFIX), Modality.UNSPECIFIED,
        )
        idleUntil { (host.dialogNavigator().getContainerFragment() as? ItemPickerFragment)?.binding != null }
        val binding = (host.dialogNavigator().getContainerFragment() as ItemPickerFragment).binding as ItemPickerBinding
        val adapter = binding.recyclerView.adapter as ItemPickerAdapter

        // The bundled prefix list (no user data or contacts give one), sorted by name.
        idleUntil { rows(adapter).size == 6 }
        // All six bundled prefixes are listed in name order, the same order the prefix source
        // gives.
        assertEquals(listOf("Brazil", "France", "Portugal", "Serbia", "Spain", "United Kingdom"), rows(adapter).map { it.name.toString() })
        binding.searchInput.setText("+3")
        idleUntil { rows(adapter).size == 4 }
        // Searching "+3" keeps four rows, so the filter also matches on the prefix and not only on
        // the name.
        assertEquals(listOf("France", "Portugal", "Serbia", "Spain"), rows(adapter).map { it.name.toString() })
        // Only Serbia, whose prefix equals the preset, is marked.
        assertEquals(listOf(false, false, true, false), rows(adapter).map { it.isSelected })
    }

    @Test
    fun nationalityPickerListsTheBundledNationalities() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ItemPickerFragment().apply {
            // The arguments are stored under "args_data"; there is no preset value.
            arguments = bundleOf("args_data" to ItemPickerArgsData(null, null, ItemPickerType.NATIONALITY))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With commitNow the fragment's view and adapter exist right after the transaction.
        val adapter = (fragment.binding as ItemPickerBinding).recyclerView.adapter as ItemPickerAdapter
        idleUntil { rows(adapter).size == 3 }
        // Three nationalities load, and "Portuguese" is the second row.
        assertEquals("Portuguese", rows(adapter)[1].name.toString())
    }
}
