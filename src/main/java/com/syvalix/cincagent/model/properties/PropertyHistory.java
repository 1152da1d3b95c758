/*
 * Serializable record of a viewed property, with a view count and a type label.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

import java.io.Serializable;

public class PropertyHistory implements Serializable, PostInitializable {

  public int viewCount;
  public String type;

  public PropertyModel property;

  public PropertyHistory() {
    this.viewCount = 0;
    this.type = "";
    // property stays null until a caller assigns it, so readers must handle a missing property.
    this.property = null;
  }

  @Override
  public void postInit() {
  }
}
