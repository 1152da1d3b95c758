/*
 * Realm-persisted named group of ConcordanceItem tag/value pairs. The constructor starts it with
 * an empty name and an empty unmanaged list, so neither field begins null.
 */
package com.syvalix.cincagent.model.properties;

import com.syvalix.cincagent.utilities.PostInitializable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class ConcordanceGroup extends RealmObject implements PostInitializable, Serializable {

  RealmList<ConcordanceItem> items;
  String name;

  public ConcordanceGroup() {
    super();
    name = "";
    items = new RealmList<>();
  }

  public RealmList<ConcordanceItem> getItems() {
    return items;
  }

  public String getName() {
    return name;
  }

  /**
   * Replaces the whole list rather than adding to it.
   */
  public void setItems(RealmList<ConcordanceItem> items) {
    this.items = items;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void postInit() {

  }
}
