/*
 * This service-scoped subcomponent uses ServiceModule and PresenterModule, and its only injection
 * target is SessionControlService, which must call inject before it uses injected fields.
 */
package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.di.module.PresenterModule;
import com.melrinia.rncbbeta.di.module.ServiceModule;
import com.melrinia.rncbbeta.di.scope.PerService;
import com.melrinia.rncbbeta.session.SessionControlService;

import dagger.Subcomponent;

@PerService
@Subcomponent(modules = {
        ServiceModule.class, PresenterModule.class
})
public interface ServiceComponent {
    void inject(SessionControlService sessionControlService);
}
