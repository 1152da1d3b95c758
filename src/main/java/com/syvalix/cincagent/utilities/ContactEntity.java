package com.syvalix.cincagent.utilities;

import org.json.JSONObject;

/**
 * A model that LocationService sends to the server and then refreshes in place from the JSON
 * record the server answers with.
 */
public interface ContactEntity {

    void update(JSONObject json);
}
