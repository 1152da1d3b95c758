/*
 * Declares the app-wide singleton Dagger graph: a builder takes the Application, a domain string
 * bound under the name "domain", and an AgentPackageInfo, then build() yields the component whose
 * inject fills CincAgentApplication's fields.
 */
package com.syvalix.cincagent.di

import android.app.Application
import com.syvalix.cincagent.CincAgentApplication
import com.syvalix.cincagent.model.AgentPackageInfo
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

@Singleton
interface AppComponent {
    fun inject(application: CincAgentApplication)

    @Component.Builder
    interface AppComponentBuilder {
        @BindsInstance
        fun withApplication(application: Application): AppComponentBuilder
        @BindsInstance
        fun withDomain(@Named("domain") domain: String): AppComponentBuilder
        fun build(): AppComponent
        fun withModule(module: AgentPackageInfo): AppComponentBuilder
    }
}
