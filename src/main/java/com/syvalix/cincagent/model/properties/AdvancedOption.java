/*
 * Serializable toggle for one advanced search filter. SavedPropertySearch sets selected from its
 * criteria and writes selected options out as inputName=displayName.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class AdvancedOption implements Serializable, PostInitializable {
  public String displayName;
  public String inputName;
  public int count;
  /**
   * Boxed Boolean, so it stays null until something assigns it.
   */
  public Boolean selected;

  @Override
  public void postInit() {
  }
}
