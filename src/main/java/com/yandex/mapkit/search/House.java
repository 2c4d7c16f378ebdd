/*
 * Plain Java value for a named house at a map point, with no native backing, which the archive
 * fills or writes field by field.
 */
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class House implements Serializable {
    private String name;
    private Point position;

    public House() {
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Point getPosition() {
        return position;
    }

    /**
     * Each field's result from the archive is assigned back, so one method handles both reading
     * and writing.
     */
    @Override
    public void serialize(Archive archive) {
        name = archive.add(name, false);
        position = archive.add(position, false, Point.class);
    }


    /**
     * @param name Name of the house.
     * @param position Position of the house.
     */
    public House(
        @NonNull String name, @NonNull Point position) {
        // Both checks run before any field is set, so a rejected call leaves no half-built house.
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }

        this.name = name;
        this.position = position;
    }
}
