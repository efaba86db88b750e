/*
 * Forwards contains and insert to its MessageDatabase.
 */
package app.data;

import app.model.NotificationMessage;
import app.storage.MessageDatabase;

/**
 * Access to the stored messages; the job sets database before use.
 */
public final class MessageStore {
    /**
     * Null until set; either method throws NullPointerException before then.
     */
    public MessageDatabase database;

    public MessageStore(int kind, boolean unused) {
    }

    public final boolean contains(NotificationMessage message) {
        return database.contains(message);
    }

    public final void insert(NotificationMessage message) {
        database.insert(message);
    }
}
