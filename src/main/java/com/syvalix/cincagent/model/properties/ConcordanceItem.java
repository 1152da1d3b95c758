/*
 * Realm-persisted tag/value pair that belongs to a ConcordanceGroup. The constructor sets both
 * fields to empty strings so neither starts null.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

import io.realm.RealmObject;

import java.io.Serializable;

public class ConcordanceItem extends RealmObject implements PostInitializable, Serializable {

  String tag;
  String value;

  public ConcordanceItem() {
    super();
    tag = "";
    value = "";
  }

  public String getTag() {
    return tag;
  }

  public String getValue() {
    return value;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public void postInit() {

  }
}
