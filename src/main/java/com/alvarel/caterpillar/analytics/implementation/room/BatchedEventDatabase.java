package com.alvarel.caterpillar.analytics.implementation.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.alvarel.caterpillar.analytics.EventPayload;

/**
 * The Room database that keeps the event batches until they are sent.
 */
@Database(entities = {EventPayload.class}, version = 1, exportSchema = false)
public abstract class BatchedEventDatabase extends RoomDatabase {
    // Changing EventPayload's columns means raising version 1 and giving Room a migration.
    public abstract EventDao eventDao();
}
