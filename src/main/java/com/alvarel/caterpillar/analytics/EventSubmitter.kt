/*
 * Stores a fixed list of events as one payload: sendEvents serializes the whole list with Gson,
 * pairs the JSON with the app key, and hands it to the Room DAO.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import java.util.UUID

class EventSubmitter(
    private val database: BatchedEventDatabase,
    private val gson: Gson,
    private val appKey: String,
    private val events: List<Event>
) : EventSender {

    override suspend fun sendEvents(): SendResult {
        // 将事件列表转为 JSON 字符串
        val eventsJson = gson.toJson(events)

        // 生成payload时使用 eventsJson
        val payload = EventPayload(appKey, eventsJson) // 传递事件的 JSON 字符串

        // 使用 Room 的 sendPayload 方法插入事件
        database.eventDao().sendPayload(payload)

        // This UUID is made fresh after the DAO call and is not read back from storage.
        val uuid = UUID.randomUUID().toString()

        return SendResult.Success(uuid)
    }
}
