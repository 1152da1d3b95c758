/*
 * Realm-persisted media entry: type, URL and a sort position.
 */
package com.syvalix.cincagent.model.properties;

import io.realm.RealmObject;

import java.io.Serializable;

public class MediaItem extends RealmObject implements Serializable {
  public String mediaType;
  public String mediaUrl;
  public int sortOrder;

  public MediaItem() {
    // No defaults are set, so mediaType and mediaUrl start null and sortOrder starts 0.
    super();
  }

  public String realmGet$mediaType() {
    return mediaType;
  }

  public String realmGet$mediaUrl() {
    return mediaUrl;
  }
}
