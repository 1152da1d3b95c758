/*
 * Shows a lead's survey answers in a RecyclerView, one item_long_form row per question.
 * onCreateViewHolder inflates a row without attaching it, and onBindViewHolder passes the question
 * at that position to the holder. The holder then shows the question text as the title and the
 * answer text as the subtitle.
 */
package com.syvalix.cincagent.leads.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvalix.cincagent.R
import com.syvalix.cincagent.leads.model.SurveyQuestion
import com.syvalix.tardigrade.views.TitleSubtitleVG

class LongFormsAdapter(val fieldsList: List<SurveyQuestion>) :
    RecyclerView.Adapter<LongFormsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return fieldsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(fieldsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_long_form, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var longFormVG: TitleSubtitleVG

        fun bind(field: SurveyQuestion) {
            // The view is looked up again on each bind, before its title and subtitle are set.
            longFormVG = itemView.findViewById(R.id.longFormVG)
            longFormVG.title = field.questionText
            longFormVG.subtitle = field.answerText
        }
    }
}
