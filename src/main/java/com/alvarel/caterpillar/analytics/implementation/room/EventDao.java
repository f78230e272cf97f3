/*
 * Room access object whose single insert stores one payload and returns its new row id.
 */
package com.alvarel.caterpillar.analytics.implementation.room;

import androidx.room.Dao;
import androidx.room.Insert;

import com.alvarel.caterpillar.analytics.EventPayload;

@Dao
public interface EventDao {
    @Insert
    long sendPayload(EventPayload payload);
}
