/*
 * One selected location for a saved search. SavedPropertySearch.updateStrCrit writes it out as
 * inputName=display.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class LocationResult implements PostInitializable, Serializable {
  public String friendlyName;
  public String display;
  public String inputName;

  /**
   * The argument order (display, inputName, friendlyName) is not the order the fields are declared
   * in, so take care when passing them.
   */
  public LocationResult(final String display, final String inputName, final String friendlyName) {
    this.friendlyName = friendlyName;
    this.display = display;
    this.inputName = inputName;
  }

  @Override
  public void postInit() {

  }
}
