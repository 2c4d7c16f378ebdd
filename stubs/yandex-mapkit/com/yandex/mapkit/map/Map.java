// Stand-in for Yandex MapKit 3.x (com.yandex.android:mapkit), which no registry serves:
// the map of a MapView: its camera, objects and logo. Nothing is drawn. Camera moves are
// reported to the camera listeners on the main thread, as the map reports them after a frame.
package com.yandex.mapkit.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.logo.Logo;
import com.yandex.mapkit.map.internal.PlacemarkMapObjectBinding;

import java.util.ArrayList;
import java.util.List;

public class Map {

    /** Tile size of the web Mercator projection the zoom levels refer to. */
    private static final double TILE = 256;
    private static final float MAX_ZOOM = 21f;

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final Logo logo = new Logo();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0, 0), 1f, 0f, 0f);

    public Map(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            handler.post(() -> {
                if (cameraListeners.contains(listener)) {
                    listener.onCameraPositionChanged(this, position, CameraUpdateSource.APPLICATION, true);
                }
            });
        }
    }

    public void move(CameraPosition position, Animation animation, CameraCallback cameraCallback) {
        move(position);
        if (cameraCallback != null) {
            handler.post(() -> cameraCallback.onMoveFinished(true));
        }
    }

    /** The camera that shows the whole box in the view: its centre at the greatest zoom that fits. */
    public CameraPosition cameraPosition(BoundingBox box) {
        double west = worldX(box.getSouthWest().getLongitude());
        double east = worldX(box.getNorthEast().getLongitude());
        double north = worldY(box.getNorthEast().getLatitude());
        double south = worldY(box.getSouthWest().getLatitude());
        double zoomX = log2(width() / Math.max(east - west, 1e-12));
        double zoomY = log2(height() / Math.max(south - north, 1e-12));
        float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        Point center = new Point(latitude((north + south) / 2), longitude((west + east) / 2));
        return new CameraPosition(center, zoom, 0f, 0f);
    }

    /** The corners of the view at the current camera. */
    public VisibleRegion getVisibleRegion() {
        double scale = Math.pow(2, cameraPosition.getZoom());
        double cx = worldX(cameraPosition.getTarget().getLongitude());
        double cy = worldY(cameraPosition.getTarget().getLatitude());
        double dx = width() / 2 / scale;
        double dy = height() / 2 / scale;
        return new VisibleRegion(
                new Point(latitude(cy - dy), longitude(cx - dx)),
                new Point(latitude(cy - dy), longitude(cx + dx)),
                new Point(latitude(cy + dy), longitude(cx - dx)),
                new Point(latitude(cy + dy), longitude(cx + dx)));
    }

    public void addCameraListener(CameraListener cameraListener) {
        cameraListeners.add(cameraListener);
    }

    public void removeCameraListener(CameraListener cameraListener) {
        cameraListeners.remove(cameraListener);
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public Logo getLogo() {
        return logo;
    }

    /**
     * A tap on the map view at (x, y): the placemark drawn nearest to it, within the touch radius,
     * gets the tap. Returns whether a placemark handled it.
     */
    public boolean tap(float x, float y, float radius) {
        double scale = Math.pow(2, cameraPosition.getZoom());
        double cx = worldX(cameraPosition.getTarget().getLongitude());
        double cy = worldY(cameraPosition.getTarget().getLatitude());
        List<PlacemarkMapObjectBinding> placemarks = new ArrayList<>();
        mapObjects.collectPlacemarks(placemarks);
        PlacemarkMapObjectBinding nearest = null;
        double best = radius;
        for (PlacemarkMapObjectBinding placemark : placemarks) {
            Point point = placemark.getGeometry();
            double px = (worldX(point.getLongitude()) - cx) * scale + width() / 2;
            double py = (worldY(point.getLatitude()) - cy) * scale + height() / 2;
            double distance = Math.hypot(px - x, py - y);
            if (distance <= best) {
                best = distance;
                nearest = placemark;
            }
        }
        return nearest != null && nearest.tap();
    }

    private double width() {
        return view.getWidth() > 0 ? view.getWidth() : TILE;
    }

    private double height() {
        return view.getHeight() > 0 ? view.getHeight() : TILE;
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360 * TILE;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE;
    }

    private static double longitude(double worldX) {
        return worldX / TILE * 360 - 180;
    }

    private static double latitude(double worldY) {
        double n = Math.PI - 2 * Math.PI * worldY / TILE;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
