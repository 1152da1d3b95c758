/*
 * Realm-persisted review for a GreatSchool. The constructor gives the date, comment and reviewer
 * type empty strings and the rating 0. The date stays a string and is never parsed here.
 */
package com.syvalix.cincagent.model.properties;

import io.realm.RealmObject;

public class GreatSchoolReview extends RealmObject {
  public String reviewDt;
  public String comments;
  public String reviewerType;
  public int rating;

  public GreatSchoolReview() {
    super();
    comments = "";
    rating = 0;
    reviewDt = "";
    reviewerType = "";
  }

  public String realmGet$reviewDt() {
    return reviewDt;
  }

  public String realmGet$comments() {
    return comments;
  }

  public String realmGet$reviewerType() {
    return reviewerType;
  }

  public int realmGet$rating() {
    return rating;
  }
}
