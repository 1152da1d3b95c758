/*
 * Top-level shape of an audio message list response that Gson decodes: a numeric status, an error
 * string, a debug list and a Data object holding the files. The accessors are plain, and data is
 * null when the JSON has no data key.
 */
package com.syvalix.cincagent.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioMessages {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Elements are typed as Object, so Gson decodes each one into its generic form (maps, lists,
     * strings, doubles, booleans) rather than into a model class.
     */
    @SerializedName("debug")
    @Expose
    private List<Object> debug = null;
    @SerializedName("data")
    @Expose
    private Data data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<Object> getDebug() {
        return debug;
    }

    public void setDebug(List<Object> debug) {
        this.debug = debug;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
