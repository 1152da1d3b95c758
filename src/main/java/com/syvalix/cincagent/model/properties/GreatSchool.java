/*
 * Realm-persisted school record with location, rating labels, a rating color, and lists of ratings
 * and reviews. The constructor gives every field a non-null default. getRatingColor turns the
 * stored hex text into an opaque ARGB int. The realmGet$ methods return the fields directly.
 */
package com.syvalix.cincagent.model.properties;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class GreatSchool extends RealmObject implements Serializable {

  public String city;
  public String county;
  public double latitude;
  public double longitude;
  public boolean privateSchool;
  public String name;
  public String ratingFriendly;
  public String ratingColor;
  public String schoolLevelFriendly;
  public String schoolId;
  public String state;
  public RealmList<GreatSchoolRating> ratings;
  public RealmList<GreatSchoolReview> reviews;

  public GreatSchool() {
    super();
    city = "";
    county = "";
    latitude = 0;
    longitude = 0;
    privateSchool = false;
    name = "";
    ratingFriendly = "";
    // Six-digit hex with no leading "#" and no alpha part. getRatingColor adds the alpha itself.
    ratingColor = "aaaaaa";
    schoolLevelFriendly = "";
    schoolId = "";
    state = "";
    ratings = new RealmList<>();
    reviews = new RealmList<>();
  }

  /**
   * Puts "FF" (full alpha) in front of the text, removes any "#", parses it as base-16 long and
   * narrows it to int. Example: "aaaaaa" becomes "FFaaaaaa", which is 0xFFAAAAAA as an ARGB int.
   * "#00ff00" becomes "FF#00ff00", then "FF00ff00".
   */
  public int getRatingColor() {
    // falls back to white when no color is set
    return (int) Long.parseLong(("FF" + (ratingColor == null ? "FFFFFF" : ratingColor)).replace("#", ""), 16);
  }

  public String realmGet$city() {
    return city;
  }

  public String realmGet$county() {
    return county;
  }

  public String realmGet$name() {
    return name;
  }

  public boolean realmGet$privateSchool() {
    return privateSchool;
  }

  public String realmGet$ratingFriendly() {
    return ratingFriendly;
  }

  public String realmGet$schoolLevelFriendly() {
    return schoolLevelFriendly;
  }

  public String realmGet$schoolId() {
    return schoolId;
  }

  public String realmGet$state() {
    return state;
  }

  public RealmList<GreatSchoolRating> realmGet$ratings() {
    return ratings;
  }

  public RealmList<GreatSchoolReview> realmGet$reviews() {
    return reviews;
  }
}
