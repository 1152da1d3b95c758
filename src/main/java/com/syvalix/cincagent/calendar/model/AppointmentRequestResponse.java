/*
 * Holds one response to an appointment request as public string fields, all empty by default;
 * postInit does nothing here.
 */
package com.syvalix.cincagent.calendar.model;

import com.syvalix.cincagent.utilities.PostInitializable;

public class AppointmentRequestResponse implements PostInitializable {
    public String aprdid = "";
    
    public String firstName = "";
    
    public String lastName = "";
    
    public String mdid = "";

    public String response = "";

    public AppointmentRequestResponse() {

    }

    @Override
    public void postInit() {

    }
}
