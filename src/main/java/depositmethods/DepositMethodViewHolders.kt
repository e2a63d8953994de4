package depositmethods

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The deposit methods list's obnetia (betshop) row; a tap opens the betshop map from [depositFragment] (ClickHandler kind 9). */
class ObnetiaMethodViewHolder(itemView: View, val depositFragment: Any) : RecyclerView.ViewHolder(itemView)

/** The deposit methods list's Payspot row; a tap opens the Payspot info page from [depositFragment] (ClickHandler kind 10). */
class PayspotMethodViewHolder(itemView: View, val depositFragment: Any) : RecyclerView.ViewHolder(itemView)
