/*
 * Builds the CustomFieldsContract.Presenter for a CustomFieldsFragment. It calls
 * createCustomFieldsPresenter on a held CustomFieldsModule with the fragment and a
 * CustomFieldRepository, and rejects a null presenter.
 */
package com.syvalix.cincagent.di.subcomponents;

import com.syvalix.cincagent.leads.details.model.CustomFieldsContract;
import com.syvalix.cincagent.leads.details.ui.CustomFieldsFragment;
import com.syvalix.cincagent.model.customfield.CustomFieldRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomFieldsModule_ProvideCustomFieldsPresenterFactory implements Factory<CustomFieldsContract.Presenter> {
  /**
   * The module instance is required because createCustomFieldsPresenter is called on it rather
   * than statically.
   */
  private final CustomFieldsModule module;

  private final Provider<CustomFieldsFragment> fragmentProvider;

  private final Provider<CustomFieldRepository> repositoryProvider;

  public CustomFieldsModule_ProvideCustomFieldsPresenterFactory(CustomFieldsModule module,
      Provider<CustomFieldsFragment> fragmentProvider,
      Provider<CustomFieldRepository> repositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomFieldsContract.Presenter get() {
    // The fragment is fetched before the repository, and both are fetched anew on each call, so
    // every get() asks the module for a presenter again.
    return Preconditions.checkNotNull(
        module.createCustomFieldsPresenter(fragmentProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module, fragment and repository directly. Although named for provide, it calls
   * createCustomFieldsPresenter just as get() does.
   */
  public static CustomFieldsContract.Presenter proxyProvideCustomFieldsPresenter(
      CustomFieldsModule instance, CustomFieldsFragment fragment,
      CustomFieldRepository repository) {
    return Preconditions.checkNotNull(
        instance.createCustomFieldsPresenter(fragment, repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
