package com.syvalix.cincagent.launchpad.ui2;

import com.syvalix.cincagent.launchpad.model.api.LaunchpadSection;

/**
 * A simple presenter to delegate functionality to a model consumer
 */
public class ConsumerPresenter implements ChartRenderer {

    private final ModelConsumer consumer;

    public ConsumerPresenter(ModelConsumer consumer){
        this.consumer = consumer;
    }

    @Override
    public void present(LaunchpadSection model) {
        // There is no filtering or null check here; the model goes through as received.
        consumer.accept(model);
    }
}
