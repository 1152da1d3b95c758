/*
 * Carries one Lead as the payload of a lead-update notification.
 */
package com.syvalix.cincagent.leads.model;

public class LeadUpdateEvent {

    private Lead lead;

    public LeadUpdateEvent(Lead lead) {
        this.lead = lead;
    }

    public Lead getLead() {
        return lead;
    }
}
