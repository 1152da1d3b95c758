/*
 * Builds the payload that sets a checklist step's status, copying the step's GUID and content and
 * filling in the status and completion date for one of two states.
 */
package com.syvalix.cincagent.leads.details.model

import java.util.Date

data class ChecklistRequest(
        val campaignInstanceStepGUID: String,
        val completeDate: String,
        val statusId: String,
        val content: String) {

    companion object {
        /**
         * An active request sends an empty string as completeDate.
         */
        fun createActiveRequest(step: Step): ChecklistRequest {
            return ChecklistRequest(
                    campaignInstanceStepGUID = step.campaignInstanceStepGUID,
                    completeDate = "",
                    statusId = "Active",
                    content = step.content
            )
        }

        /**
         * Stamps the current moment as the completion date, formatted by Step.formatDateToServer.
         */
        fun createCompletedRequest(step: Step): ChecklistRequest {
            return ChecklistRequest(
                    campaignInstanceStepGUID = step.campaignInstanceStepGUID,
                    completeDate = Step.formatDateToServer(Date()),
                    statusId = "Completed",
                    content = step.content
            )
        }
    }
}
