package app.push

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.text.font.Font
import androidx.exifinterface.media.ExifInterface
import app.navigation3.FragmentStackNavigator
import app.navigation4.FragmentCallbacks
import com.norrivia.core.navigation.ScreenType
import core.list.AdapterItemWrapper
import core.list.ViewType

/**
 * Static helpers shared by the list mappers (adapter rows of a view type, data and id), the push
 * SDK's device store and a few view helpers.
 */
object AdapterItemFactory {

    /** A row of [type] carrying [data], identified by [id] for diffing. */
    @JvmStatic
    fun createItem(type: ViewType, data: Any? = null, id: Any? = null) = AdapterItemWrapper(type, data, id)

    @JvmStatic
    fun create(type: ViewType, data: Any?, id: Any? = null) = createItem(type, data, id)

    @JvmStatic
    fun createViewItem(type: ViewType, item: Any?, adapterItemTag: Any?) = createItem(type, item, adapterItemTag)

    @JvmStatic
    fun createCommonItem(type: ViewType, data: Any?, uniqueAdapterId: Any?) = createItem(type, data, uniqueAdapterId)

    @JvmStatic
    fun createDataItemWithId(type: ViewType, data: Any?, id: Any?) = createItem(type, data, id)

    @JvmStatic
    fun createGroupHeaderItem(type: ViewType, data: Any?, id: Any?) = createItem(type, data, id)

    @JvmStatic
    fun createPlaceholderItem(type: ViewType, data: Any?, id: Any?) = createItem(type, data, id)

    @JvmStatic
    fun createStyledItem(type: ViewType, styling: Any?, id: Any?) = createItem(type, styling, id)

    @JvmStatic
    fun common(item: Any?, viewType: ViewType, tag: Any?) = createItem(viewType, item, tag)

    /** A row with no data of [type], such as a divider or a fixed spacer. */
    @JvmStatic
    fun createSpaceItem(type: ViewType, id: Any? = null) = createItem(type, null, id)

    @JvmStatic
    fun createTypeItem(type: ViewType, id: Any?) = createSpaceItem(type, id)

    @JvmStatic
    fun ofType(type: ViewType, tag: Any?) = createSpaceItem(type, tag)

    @JvmStatic
    fun spacer(type: ViewType) = createSpaceItem(type)

    @JvmStatic
    fun createDataItem(type: ViewType, data: Any?) = createItem(type, data)

    @JvmStatic
    fun typed(type: ViewType, data: Any?) = createItem(type, data)

    /** The same row as [item] under the id [id]. */
    @JvmStatic
    fun withId(item: AdapterItemWrapper, id: Any?) = AdapterItemWrapper(item.type, item.data, id, item.isSticky)

    @JvmStatic
    fun keyed(item: AdapterItemWrapper, id: Any?) = withId(item, id)

    @JvmStatic
    fun withTag(item: AdapterItemWrapper, tag: Any?) = withId(item, tag)

    /** The push SDK's own preference store, where the device values it is sent are kept. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("push_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun saveCarrierName(context: Context, name: String?) {
        getPreferences(context).edit().putString("SHARED_SAVED_CARRIER_NAME", name).apply()
    }

    /** The colour list at [index], resolved through its resource when the attribute names one. */
    /** The application context of [context] (CameraX's ContextUtil.getApplicationContext), as the camera provider keeps it. */
    @JvmStatic
    fun prepare(context: Context): Context = context.applicationContext ?: context

    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        val resId = attributes.getResourceId(index, 0)
        if (resId != 0) AppCompatResources.getColorStateList(context, resId)?.let { return it }
        return attributes.getColorStateList(index)
    }

    @JvmStatic
    fun fromResource(resId: Int): Font = Font(resId)

    /** The bitmap turned upright as the file's EXIF orientation says, or null when it already is. */
    @JvmStatic
    fun transformBitmap(path: String, bitmap: Bitmap): Bitmap? {
        val degrees = ExifInterface(path).rotationDegrees
        if (degrees == 0) return null
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Opens [screenType] with [args] from a screen's presenter (its NavigationHandler), with the modality
     * the screen type asks for; [defaults] marks the arguments the call left at their defaults.
     */
    @JvmStatic
    fun navigateTo(presenter: FragmentCallbacks, screenType: ScreenType, args: Any?, defaults: Int) =
        navigation.navigateTo(presenter, screenType, args)

    /**
     * Pops [stack] back to its root entry ([inclusive] also pops the root); [defaults] marks the arguments
     * the call left at their defaults.
     */
    @JvmStatic
    fun popBackStack(stack: FragmentStackNavigator, inclusive: Boolean, defaults: Int) =
        stack.popBackStackTo(null, inclusive)
}
