/*
 * Shows a lead's custom fields in a RecyclerView, one item_custom_field row per field.
 * onCreateViewHolder inflates a row without attaching it, and onBindViewHolder passes the field at
 * that position to the holder. The holder then writes the field's name as the title and its value
 * as the detail.
 */
package com.syvalix.cincagent.leads.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.model.CustomField
import com.syvalix.tardigrade.views.TitleDetailVG

class CustomFieldsAdapter(val fieldsList: List<CustomField>) :
    RecyclerView.Adapter<CustomFieldsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return fieldsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(fieldsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_custom_field, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var titleDetailVG: TitleDetailVG

        fun bind(field: CustomField) {
            // The view is looked up again on every bind, so the field always points at this
            // holder's own row.
            titleDetailVG = itemView.findViewById(R.id.titleDetailVG)
            titleDetailVG.title = field.fieldName
            titleDetailVG.detail = field.fieldValue
        }
    }
}
