/*
 * Realm-persisted rating for a GreatSchool, a numeric score with its label, defaulting to 0 and
 * "".
 */
package com.syvalix.cincagent.model.properties;

import io.realm.RealmObject;

public class GreatSchoolRating extends RealmObject {
  public int rating;

  public String ratingName;

  public GreatSchoolRating() {
    super();
    rating = 0;
    ratingName = "";
  }

  public int realmGet$rating() {
    return rating;
  }

  public String realmGet$ratingName() {
    return ratingName;
  }
}
