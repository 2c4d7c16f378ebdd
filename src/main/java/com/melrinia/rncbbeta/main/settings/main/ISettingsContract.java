package com.melrinia.rncbbeta.main.settings.main;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.settings.AttachDevice;

import java.util.List;

/**
 * Contract of the settings screen: the entries to the settings screens and the list of devices
 * bound to the user, any of which can be unbound.
 */
public interface ISettingsContract {

    interface View extends IBaseMvpProgressView {
        void showAttachDevices(List<AttachDevice> devices);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadAttachDevices();

        void deleteAttachDevice(AttachDevice device);
    }
}
