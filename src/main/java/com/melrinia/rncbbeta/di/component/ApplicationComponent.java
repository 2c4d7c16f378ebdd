/*
 * This is the root singleton Dagger component, built from ApplicationModule, NetModule and
 * LogNetModule. Its provision methods expose the application-wide managers, the store helper and
 * the event bus controller. configPersistentComponent opens the child graph from which the
 * activity, fragment, service and view subcomponents are made, so those children can use every
 * binding from these three modules.
 */
package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.eventbus.EventBusController;
import com.melrinia.rncbbeta.managers.AppDataManager;
import com.melrinia.rncbbeta.managers.DataManager;
import com.melrinia.rncbbeta.managers.DataSourceManager;
import com.melrinia.rncbbeta.managers.DatabaseManager;
import com.melrinia.rncbbeta.managers.RequestManager;
import com.melrinia.rncbbeta.store.StoreHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                NetModule.class,
                LogNetModule.class
        })
public interface ApplicationComponent {

    // As a subcomponent factory method, each call returns a new ConfigPersistentComponent
    // instance.
    ConfigPersistentComponent configPersistentComponent();

    DataManager dataManager();

    StoreHelper storeHelper();

    RequestManager requestManager();

    DataSourceManager dataSourceManager();

    EventBusController eventBusController();

    DatabaseManager databaseManager();

    AppDataManager appDataManager();

}
