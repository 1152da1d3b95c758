package com.syvalix.cincagent.model.properties;

import io.realm.RealmObject;

public class GreatSchoolReview extends RealmObject {
  public String reviewDt;
  public String comments;
  public String reviewerType;
  public int rating;

  /**
   * Realm no-argument constructor. reviewDt stays a raw string.
   */
  public GreatSchoolReview() {
    super();
    comments = "";
    rating = 0;
    reviewDt = "";
    reviewerType = "";
  }
}
