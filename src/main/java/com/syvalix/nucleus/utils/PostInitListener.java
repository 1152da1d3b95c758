/*
 * A Serializable callback through which postInit hands over a JSONObject.
 */
package com.syvalix.nucleus.utils;

import java.io.Serializable;

import org.json.JSONObject;

public interface PostInitListener extends Serializable {

    void postInit(JSONObject data);

}
