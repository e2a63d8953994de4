package app.common.util

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import views.setTextOrGone

/**
 * View helpers shared by screens.
 */
object AppUtils {

    /** The key a piece of work is tracked under: its id with its generation. */
    @JvmStatic
    fun toModel(spec: model.ResourceRecord): Pair<String, Int> = spec.id to spec.generation

    /**
     * Puts [drawableRes] at the start of [view], scaled to a square of the [sizeRes] dimension; a null or 0
     * drawable clears the start drawable. A number no resource of this build holds (a theme attribute's number
     * rather than a drawable's) also shows none.
     */
    @JvmStatic
    fun setCompoundDrawableSized(view: TextView, drawableRes: Int?, sizeRes: Int) {
        val drawable = drawableRes?.takeIf { it != 0 }?.let {
            try { ContextCompat.getDrawable(view.context, it) } catch (e: android.content.res.Resources.NotFoundException) { null }
        }
        if (drawable != null) {
            val size = view.resources.getDimensionPixelSize(sizeRes)
            drawable.setBounds(0, 0, size, size)
        }
        val current = view.compoundDrawablesRelative
        view.setCompoundDrawablesRelative(drawable, current[1], current[2], current[3])
    }

    /**
     * Shows [text] on [view], or hides the view when the text is null or empty.
     */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) = view.setTextOrGone(text)

    /**
     * Shows [text] on [view], or keeps the view's space but hides it when the text is null or empty.
     */
    @JvmStatic
    fun setTextOrInvisible(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Loads the Lottie composition [spec] names, cached under [cacheKey]. Images the composition
     * does not embed are read from the [imageAssetsFolder] assets folder, fonts from
     * [fontAssetsFolder] as family name plus [fontFileExtension]. Throws what the parse threw.
     */
    @JvmStatic
    suspend fun loadLottieAsync(
        context: Context,
        spec: LottieCompositionSpec,
        imageAssetsFolder: String?,
        fontAssetsFolder: String?,
        fontFileExtension: String,
        cacheKey: String?,
    ): LottieComposition = withContext(Dispatchers.IO) {
        val result = when (spec) {
            is LottieCompositionSpec.RawRes -> LottieCompositionFactory.fromRawResSync(context, spec.resId, cacheKey)
            is LottieCompositionSpec.Asset -> LottieCompositionFactory.fromAssetSync(context, spec.assetName, cacheKey)
            is LottieCompositionSpec.Url -> LottieCompositionFactory.fromUrlSync(context, spec.url, cacheKey)
            is LottieCompositionSpec.JsonString -> LottieCompositionFactory.fromJsonStringSync(spec.jsonString, cacheKey)
            is LottieCompositionSpec.File -> java.io.FileInputStream(spec.fileName).use {
                LottieCompositionFactory.fromJsonInputStreamSync(it, cacheKey)
            }
            is LottieCompositionSpec.ContentProvider -> context.contentResolver.openInputStream(spec.uri).use {
                LottieCompositionFactory.fromJsonInputStreamSync(it, cacheKey)
            }
        }
        result.exception?.let { throw it }
        val composition = result.value!!
        if (imageAssetsFolder != null) {
            for (asset in composition.images.values) {
                if (asset.bitmap != null) continue
                runCatching {
                    context.assets.open(imageAssetsFolder + asset.fileName).use { asset.bitmap = BitmapFactory.decodeStream(it) }
                }
            }
        }
        if (fontAssetsFolder != null) {
            for (font in composition.fonts.values) {
                runCatching {
                    font.typeface = Typeface.createFromAsset(context.assets, fontAssetsFolder + font.family + fontFileExtension)
                }
            }
        }
        composition
    }
}
