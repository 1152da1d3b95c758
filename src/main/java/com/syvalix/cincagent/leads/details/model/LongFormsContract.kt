/*
 * Pairs a long-forms screen with its presenter, which takes a Lead on load and hands the view that
 * lead's survey questions.
 */
package com.syvalix.cincagent.leads.details.model

import com.syvalix.cincagent.leads.model.Lead
import com.syvalix.cincagent.leads.model.SurveyQuestion
import com.syvalix.cincagent.utilities.Subscribable

interface LongFormsContract {
    interface View {
        fun updateFields(surveyQuestions: List<SurveyQuestion>)
    }

    interface Presenter : Subscribable {
        fun viewDidLoad(mLead: Lead)
    }

}
