/*
 * Holds four index constants, 0 through 3, and a four-element int array that those indices address
 * by position.
 */
package com.syvalix.cincnetworking;

public final class AttrIds {
  public static final int FIRST_ATTR_INDEX = 0;
  public static final int SECOND_ATTR_INDEX = 1;
  public static final int THIRD_ATTR_INDEX = 2;
  public static final int FOURTH_ATTR_INDEX = 3;
  public static final int[] ATTR_IDS = {
      2130968761,
      2130968762,
      2130968763,
      2130968764
  };
}
