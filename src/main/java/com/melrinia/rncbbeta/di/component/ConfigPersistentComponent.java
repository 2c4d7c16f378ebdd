/*
 * This subcomponent in the ConfigPersistent scope has no modules of its own. It only creates the
 * four narrower subcomponents, each from the module instance passed in, such as an ActivityModule
 * that wraps the current activity.
 */
package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.di.module.ActivityModule;
import com.melrinia.rncbbeta.di.module.FragmentModule;
import com.melrinia.rncbbeta.di.module.ServiceModule;
import com.melrinia.rncbbeta.di.module.ViewModule;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;

import dagger.Subcomponent;

@ConfigPersistent
@Subcomponent
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);

    ServiceComponent serviceComponent(ServiceModule serviceModule);

    ViewComponent viewComponent(ViewModule viewModule);

}
