/*
 * Shows SiteEntity rows and tracks which ones are selected by their idProjectLocation. Each view
 * holder receives the selection list instance that is current when it is created, so checkbox
 * changes and long presses edit that list directly instead of going through the adapter. A tap on
 * a row is passed to LinkListCallback.onClickSite. setData replaces the rows, addItems appends to
 * them, and assigning selectedList redraws every row.
 */
package com.caltetor.fibreone.ui.fibreentry.links

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caltetor.core.databinding.ItemSiteListBinding
import com.caltetor.core.ui.BaseAdapter
import com.caltetor.data.local.entity.projectone.SiteEntity
import androidx.recyclerview.widget.RecyclerView

class LinkListAdapter(private val callback: LinkListCallback) :
    BaseAdapter<LinkListAdapter.LinkViewHolder, SiteEntity>() {
    /**
     * Starts empty rather than null. getItemCount and onBindViewHolder both dereference it with
     * !!.
     */
    private var items: List<SiteEntity>? = mutableListOf()
    var selectedList: MutableList<Long> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun setData(items: List<SiteEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LinkViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // The holder gets the adapter's current selectedList object itself rather than a copy, so
        // selections made in rows are visible through selectedList.
        return LinkViewHolder.create(inflater, viewGroup, callback, selectedList)
    }

    override fun onBindViewHolder(viewHolder: LinkViewHolder, i: Int) {
        viewHolder.onBind(items!![i])
    }

    override fun getItemCount(): Int = items!!.size

    /**
     * sites must be non-null because of the !! below; a null items list is replaced by an empty
     * one before appending.
     */
    fun addItems(sites: List<SiteEntity>?): Unit {
        if (items == null) items = mutableListOf()
        (items as MutableList<SiteEntity>).addAll(sites!!)
        notifyDataSetChanged()
    }

    class LinkViewHolder(
        var binding: ItemSiteListBinding,
        callback: LinkListCallback,
        var selected: MutableList<Long>
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Checking adds the id only when it is absent, so this listener never creates
            // duplicates. Unchecking removes the id only when it is present, and isSelected always
            // ends up false.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    this.binding.setIsSelected(false)
                    // site!! requires that onBind has already run for this holder before the user
                    // can toggle it.
                    if (selected.contains(this.binding.site!!.idProjectLocation)) {
                        selected.remove(this.binding.site!!.idProjectLocation)
                        this.binding.setIsSelected(false)
                    }
                } else {
                    if (!selected.contains(this.binding.site!!.idProjectLocation)) {
                        selected.add(this.binding.site!!.idProjectLocation)
                        this.binding.setIsSelected(true)
                    }
                }
            }
            this.binding.root.setOnClickListener {
                callback.onClickSite(this.binding.site)
            }
            // Long press toggles the site's selection
            this.binding.root.setOnLongClickListener {
                if (selected.contains(this.binding.site!!.idProjectLocation)) {
                    selected.remove(this.binding.site!!.idProjectLocation)
                    this.binding.setIsSelected(false)
                } else {
                    selected.add(this.binding.site!!.idProjectLocation)
                    this.binding.setIsSelected(true)
                }
                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }

        fun onBind(item: SiteEntity) {
            binding.site = item
            // Selection is read from the shared list, so a recycled holder shows the new item's
            // own state. executePendingBindings applies the bindings immediately rather than on
            // the next frame.
            binding.setIsSelected(selected.contains(item.idProjectLocation))
            binding.executePendingBindings()
        }

        companion object {
            fun create(
                inflater: LayoutInflater?,
                parent: ViewGroup?,
                callback: LinkListCallback,
                selected: MutableList<Long>
            ): LinkViewHolder {
                val binding = ItemSiteListBinding.inflate(
                    inflater!!, parent, false
                )
                return LinkViewHolder(binding, callback, selected)
            }
        }
    }

}
