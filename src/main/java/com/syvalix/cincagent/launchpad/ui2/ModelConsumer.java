/*
 * Callback taking a whole section model, used by ConsumerPresenter.
 */
package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

public interface ModelConsumer {
    void accept(LaunchpadSection model);
}
