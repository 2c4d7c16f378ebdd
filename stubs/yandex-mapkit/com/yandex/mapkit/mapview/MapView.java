// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the view showing a map. It holds the map (camera and objects), passes taps to the placemarks
// and draws nothing.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.yandex.mapkit.map.Map;

public class MapView extends FrameLayout {

    private final Map map = new Map(this);
    private boolean started;

    public MapView(Context context) {
        super(context);
        setClickable(true); // it takes the finger's touches
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public Map getMap() {
        return map;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    /** A tap goes to the placemark under the finger, within 24 dp. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float radius = 24 * getResources().getDisplayMetrics().density;
            return map.tap(event.getX(), event.getY(), radius) || super.onTouchEvent(event);
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
