/*
 * Sets the fragment's package-private presenter field directly, which works because this class
 * shares its package.
 */
package com.syvalix.cincagent.launchpad.detail.ui;

import com.syvalix.cincagent.launchpad.detail.filter.DetailPresenter;


public final class LaunchpadDetailFragmentMembersInjector {

  public static void injectPresenter(LaunchpadDetailFragment instance, DetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
