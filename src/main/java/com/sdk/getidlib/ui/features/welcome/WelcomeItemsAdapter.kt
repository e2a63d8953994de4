/*
 * Supplies ViewPager2 with one page per WelcomeItem, each showing a title, a short description and
 * an SVG illustration. onCreateViewHolder inflates the page layout, and onBindViewHolder fills it
 * for a position. Text colors are taken from the current theme each time a page is bound.
 */
package com.sdk.getidlib.ui.features.welcome

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.databinding.WelcomeItemBinding
import com.sdk.getidlib.helpers.BitmapUtil
import com.sdk.getidlib.model.app.welcome.WelcomeItem
import com.sdk.getidlib.utils.ColorUtils

class WelcomeItemsAdapter(
    private val itemsList: List<WelcomeItem>
) :
    RecyclerView.Adapter<WelcomeItemsAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: WelcomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = itemsList.size


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemsList[position]

        holder.binding.tvTitle.text = item.title
        holder.binding.tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        holder.binding.tvShortDescription.text = item.description
        holder.binding.tvShortDescription.setTextColor(
            ColorUtils.parse(
                ThemeInstance.theme.secondaryTextColor
            )
        )
        // The SVG markup is loaded as data of type image/svg+xml with no base URL. If loadSvg
        // returns null, an empty string is loaded, leaving the picture blank rather than failing.
        holder.binding.webView.loadDataWithBaseURL(
            null,
            BitmapUtil.loadSvg(item.svg, holder.binding.webView.context) ?: "",
            "image/svg+xml",
            "utf-8",
            null
        )

        // Transparent so the page background shows around the illustration.
        holder.binding.webView.setBackgroundColor(Color.TRANSPARENT)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            WelcomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemViewHolder(binding)
    }

}
