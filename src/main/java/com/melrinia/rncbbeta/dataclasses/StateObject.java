package com.melrinia.rncbbeta.dataclasses;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of table_state: one saved screen state, its value held as a JSON string under a
 * unique key (see StateManager).
 */
@Entity(tableName = "table_state")
public class StateObject {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "state_key")
    private String key;

    @ColumnInfo(name = "state_value")
    private String value;

    public StateObject(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
