/*
 * Dagger factory for MoreRepository. get() pulls a MoreService and an AgentPackageInfo from their
 * providers and passes them to MoreModule.provideMoreRepository through the static
 * provideMoreRepository, which rejects a null result.
 */
package com.syvalix.cincagent.more.module;

import com.syvalix.cincagent.model.AgentPackageInfo;
import com.syvalix.cincagent.more.model.MoreRepository;
import com.syvalix.cincagent.more.model.MoreService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no module instance: MoreModule.provideMoreRepository is called statically, unlike the
 * ViewModel factories here that keep a module object.
 */
public final class MoreRepositoryFactory implements Factory<MoreRepository> {
  private final Provider<MoreService> serviceProvider;

  private final Provider<AgentPackageInfo> modelProvider;

  public MoreRepositoryFactory(Provider<MoreService> serviceProvider,
      Provider<AgentPackageInfo> modelProvider) {
    this.serviceProvider = serviceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MoreRepository get() {
    return provideMoreRepository(serviceProvider.get(), modelProvider.get());
  }

  /**
   * create stores the two providers without resolving them; each later get() asks both providers
   * again.
   */
  public static MoreRepositoryFactory create(Provider<MoreService> serviceProvider,
      Provider<AgentPackageInfo> modelProvider) {
    return new MoreRepositoryFactory(serviceProvider, modelProvider);
  }

  public static MoreRepository provideMoreRepository(MoreService service,
      AgentPackageInfo agentPackageInfo) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(MoreModule.provideMoreRepository(service, agentPackageInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
