/*
 * Publisher side of the event bus. Observers register with addObserver and are managed by the
 * other observer methods. The notify methods send observers either a ready Event or its parts:
 * event ID, action code, success data pair, or a failure from a request exception or error data.
 */
package com.melrinia.rncbbeta.eventbus;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.response.dataclasses.ErrorKind;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

//интерфейс издателя Ивента
public interface IEventSubject {
    void notifyEvent(Event event);

    void notifyFailed(ErrorKind errorKind, int eventID, RequestDataException error, int actionCode);

    void notifyFailed(ErrorKind errorKind, int eventID, ErrorData error, int actionCode);

    void notifySuccess(int eventID, Pair dataPair, int actionCode);

    void notifyStartedWithAction(int eventID, int actionCode);

    void notifyFinishWithAction(int eventID, int actionCode);

    void addObserver(IEventObserver obs);

    void removeObserver(IEventObserver obs);

    boolean containObserver(IEventObserver obs);

    void removeAllObservers();
}
