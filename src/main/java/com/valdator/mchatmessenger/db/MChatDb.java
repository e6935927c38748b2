package com.valdator.mchatmessenger.db;

import androidx.room.RoomDatabase;

/**
 * Room supplies the concrete class; messages are reached through fetchMessageDao.
 */
public abstract class MChatDb extends RoomDatabase {
    public abstract MessageDao fetchMessageDao();
}
