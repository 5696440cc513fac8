/*
 * Binds a list of SiteEntity rows into ItemLinkSelectionListBinding views and forwards row taps
 * and details-button taps to a SiteSelectionListCallback. setData replaces the whole list and
 * redraws every row. Each view holder wires its click listeners once, at creation, and reads
 * whatever item is bound at click time, so recycled holders report the item they currently show.
 */
package com.caltetor.fibreone.ui.fibreentry.links

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltetor.core.ui.BaseAdapter
import com.caltetor.core.ui.common.select.sites.SiteSelectionListCallback
import com.caltetor.data.local.entity.projectone.SiteEntity
import com.caltetor.fibreone.databinding.ItemLinkSelectionListBinding

class LinkSelectionListAdapter(private val callback: SiteSelectionListCallback) :
    BaseAdapter<LinkSelectionListAdapter.LinkViewHolder, SiteEntity>() {
    /**
     * Starts empty, so getItemCount is zero until setData runs; the list passed in is kept by
     * reference.
     */
    private var items: List<SiteEntity> = ArrayList()
    override fun setData(data: List<SiteEntity>) {
        this.items = data
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LinkViewHolder {
        return LinkViewHolder.create(LayoutInflater.from(viewGroup.context), viewGroup, callback)
    }

    override fun onBindViewHolder(viewHolder: LinkViewHolder, position: Int) {
        viewHolder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LinkViewHolder
    constructor(var binding: ItemLinkSelectionListBinding, callback: SiteSelectionListCallback) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listeners read binding.item at click time instead of capturing an item, so they
            // stay correct after the holder is rebound to another position.
            binding.root.setOnClickListener { callback.onItemSelected(this.binding.item!!) }
            binding.btnDetails.setOnClickListener {
                callback.onClickDetails(
                    this.binding.item!!
                )
            }
        }

        fun onBind(item: SiteEntity?) {
            binding.item = item
            // Applies the new item at once so the row does not briefly show the previous item's
            // data while scrolling.
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                inflater: LayoutInflater?,
                parent: ViewGroup?,
                callback: SiteSelectionListCallback
            ): LinkViewHolder {
                // Passing false for attachToParent leaves adding the row to the RecyclerView.
                val binding = ItemLinkSelectionListBinding.inflate(inflater!!, parent, false)
                return LinkViewHolder(binding, callback)
            }
        }
    }
}
