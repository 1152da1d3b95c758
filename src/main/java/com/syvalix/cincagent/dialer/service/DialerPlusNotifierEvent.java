package com.syvalix.cincagent.dialer.service;

/**
 * EventBus event of the dialer hub: the connection status ("connected" or "disconnected") and,
 * for a hub message, its Type, LeadCallStatus and DLDID (empty when absent).
 */
public class DialerPlusNotifierEvent {
    private final String status;
    private final String type;
    private final String callStatus;
    private final String dldid;

    public DialerPlusNotifierEvent(String status, String type, String callStatus, String dldid) {
        this.status = status;
        this.type = type;
        this.callStatus = callStatus;
        this.dldid = dldid;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getDldid() {
        return dldid;
    }
}
