package com.syvalix.nucleus.architecture.mvp;

import e.a;

public final class ModalViewMembersInjector<T extends Presenter> implements a<MVPModalView<T>> {

    /**
     * Puts the presenter straight into the modal view's presenter field, keeping its type.
     */
    public static <T extends Presenter> void injectPresenter(MVPModalView<T> instance,
                                                             T presenter) {
        instance.presenter = presenter;
    }
}
