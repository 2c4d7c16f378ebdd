package com.melrinia.rncbbeta.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventFinishRequestData;
import com.melrinia.rncbbeta.base.event.EventStartRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's event bus: request controllers publish the state of each request here and every
 * attached presenter receives it. The request id becomes the event's action code and the action
 * id the unique id of the view that asked, which is how presenters pick their own events.
 */
@Singleton
public class EventBusController implements IEventSubject {

    private final List<IEventObserver> mObservers = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public EventBusController() {
    }

    @Override
    public void notifyEvent(Event event) {
        // Delivered on the main thread once the caller's work is done: observers update views, and
        // a request answered at once from the local cache must not reach a view still being built.
        mMainHandler.post(() -> {
            for (IEventObserver observer : mObservers) {
                observer.onEvent(event);
            }
        });
    }

    @Override
    public void notifyFailed(ErrorKind errorKind, int eventID, RequestDataException error, int actionCode) {
        notifyEvent(new EventFailRequestData(errorKind, eventID, actionCode, error));
    }

    @Override
    public void notifyFailed(ErrorKind errorKind, int eventID, ErrorData error, int actionCode) {
        notifyEvent(new EventFailRequestData(errorKind, eventID, actionCode, error));
    }

    @Override
    public void notifySuccess(int eventID, Pair dataPair, int actionCode) {
        notifyEvent(new EventSuccessRequestData(eventID, actionCode, dataPair));
    }

    @Override
    public void notifyStartedWithAction(int eventID, int actionCode) {
        notifyEvent(new EventStartRequestData(eventID, actionCode));
    }

    @Override
    public void notifyFinishWithAction(int eventID, int actionCode) {
        notifyEvent(new EventFinishRequestData(eventID, actionCode));
    }

    @Override
    public void addObserver(IEventObserver obs) {
        if (!mObservers.contains(obs)) mObservers.add(obs);
    }

    @Override
    public void removeObserver(IEventObserver obs) {
        mObservers.remove(obs);
    }

    @Override
    public boolean containObserver(IEventObserver obs) {
        return mObservers.contains(obs);
    }

    @Override
    public void removeAllObservers() {
        mObservers.clear();
    }
}
