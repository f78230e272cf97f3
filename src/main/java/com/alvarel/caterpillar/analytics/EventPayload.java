package com.alvarel.caterpillar.analytics;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored batch: the app key and the batch's events as one JSON string.
 */
@Entity(tableName = "event_payload")
public class EventPayload {
    /**
     * Leave it 0 for a new row; Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull
    public String appKey;
    @NonNull
    public String events;

    public EventPayload(@NonNull String appKey, @NonNull String events) {
        this.appKey = appKey;
        this.events = events;
    }
}
