/*
 * Copies dependencies onto a DialerPlusActivity's fields through static setters: one stores the
 * dialer repository in campaignService, the other stores the fragment injector in
 * fragmentInjector.
 */
package com.syvalix.cincagent.dialer;

import androidx.fragment.app.Fragment;

import com.syvalix.cincagent.model.dialerplus.DialerPlusRepository;

import dagger.android.DispatchingAndroidInjector;

public final class DialerPlusActivityMembersInjector
        {

    /**
     * Fills campaignService, which the message selection fragment falls back on in onAttach.
     */
    public static void injectAudioService(DialerPlusActivity dialerPlusActivity, DialerPlusRepository campaignService) {
        dialerPlusActivity.campaignService = campaignService;
    }

    public static void injectFragmentInjector(DialerPlusActivity instance,
                                              DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

}
