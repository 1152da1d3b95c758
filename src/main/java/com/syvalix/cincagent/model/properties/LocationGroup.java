/*
 * Named location filter with its request input name and the values it offers.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

public class LocationGroup implements PostInitializable {

  public String friendlyName;
  public String inputName;
  public String[] values;

  @Override
  public void postInit() {

  }
}
