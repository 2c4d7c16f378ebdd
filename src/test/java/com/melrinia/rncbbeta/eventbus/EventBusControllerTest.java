/*
 * Checks the event bus end to end with a real request controller. The controller is built with the
 * bus, an action code and a view id, and turns each request callback into an event that the bus
 * hands to its observers on the main looper. The test turns every delivered event into text and
 * compares the whole list at once, so both what is delivered and its order are asserted.
 */
package com.melrinia.rncbbeta.eventbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.request.PushApiRequestController;
import com.melrinia.rncbbeta.dataclasses.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A request controller reports through the bus; presenters pick their events by action code and
 * by the unique id of their view; events reach them on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusControllerTest {

    private static final int ACTION_CODE = 277;
    private static final int VIEW_ID = 4242;

    @Test
    public void requestEventsCarryTheActionCodeAndTheAskingViewUntilTheObserverLeaves() {
        EventBusController bus = new EventBusController();
        List<String> seen = new ArrayList<>();
        IEventObserver presenter = event -> seen.add(describe(event));
        bus.addObserver(presenter);
        // Added twice on purpose: the expected list holds each event once, so a repeated add must
        // not double the deliveries.
        bus.addObserver(presenter);
        PushApiRequestController controller = new PushApiRequestController(bus, ACTION_CODE, VIEW_ID);

        controller.onStartRequest();
        controller.onSuccessResponse(new Pair<>("ok"));
        // A plain error string arrives as a failure of kind DEFAULT_ERROR that carries the string
        // as its message.
        controller.onErrorResponse("Нет связи");
        // Delivery goes through the main looper, so nothing reaches the list until the looper is
        // idled here.
        shadowOf(Looper.getMainLooper()).idle();
        // Removed before the finish callback, so no FINISH_REQUEST entry appears in the expected
        // list even after the second idle.
        bus.removeObserver(presenter);
        controller.onFinishRequest();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[START_REQUEST 277/4242, SUCCESS_REQUEST 277/4242 ok, "
                + "FAIL_REQUEST 277/4242 DEFAULT_ERROR Нет связи]", seen.toString());
    }

    /**
     * Flattens an event into "TYPE action/view" plus its payload. For example, the success
     * carrying "ok" becomes "SUCCESS_REQUEST 277/4242 ok"; a failure adds its error kind and
     * message instead.
     */
    private static String describe(Event event) {
        String text = event.getEventType() + " " + event.getActionCode() + "/" + event.getClassUniqueId();
        if (event instanceof EventSuccessRequestData) {
            text += " " + ((EventSuccessRequestData) event).getData().getValue();
        } else if (event instanceof EventFailRequestData) {
            EventFailRequestData fail = (EventFailRequestData) event;
            text += " " + fail.getErrorKind() + " " + fail.getErrorData().getErrorMessage();
        }
        return text;
    }
}
