package image

import android.widget.ImageView
import app.ui.handlers.ImageLoading

/** Loads the image at [url] into [imageView] (the app's image loader). */
fun loadImage(url: String?, imageView: ImageView) = ImageLoading.loadImageSimple(url, imageView)
