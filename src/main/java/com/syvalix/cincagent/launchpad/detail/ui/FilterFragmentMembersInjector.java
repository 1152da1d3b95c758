package com.syvalix.cincagent.launchpad.detail.ui;

import com.syvalix.cincagent.launchpad.detail.filter.DetailDataSource;

import e.a;

public final class FilterFragmentMembersInjector implements a<FilterFragment> {

  /**
   * Sets the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(FilterFragment instance, DetailDataSource presenter) {
    instance.presenter = presenter;
  }
}
