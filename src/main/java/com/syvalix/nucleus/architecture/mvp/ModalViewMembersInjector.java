/*
 * A Dagger members injector that fills an MVPModalView's mPresenter from a Provider. injectMembers
 * asks the provider for a presenter on each call and passes it to the static injectPresenter,
 * which only assigns the field. create is a static factory that is equivalent to the constructor.
 */
package com.syvalix.nucleus.architecture.mvp;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModalViewMembersInjector<T extends Presenter> implements MembersInjector<MVPModalView<T>> {
    private final Provider<T> presenterProvider;

    public ModalViewMembersInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <T extends Presenter> ModalViewMembersInjector<T> create(Provider<T> presenterProvider) {
        return new ModalViewMembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(MVPModalView<T> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <T extends Presenter> void injectPresenter(MVPModalView<T> instance,
                                                             T presenter) {
        instance.mPresenter = presenter;
    }
}
