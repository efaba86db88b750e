/*
 * Remembers received messages in a one-table SQLite database, so a caller can test contains before
 * notifying and call insert afterwards. Each method opens the database and closes it before
 * returning, so no connection stays open between calls.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import app.model.NotificationMessage;

/**
 * The messages already received, so each one is notified once.
 */
public final class MessageDatabase extends SQLiteOpenHelper {

    public MessageDatabase(Context context) {
        // Schema version 1; onUpgrade does nothing, so raising the version keeps the existing
        // table as it is.
        super(context, "mensagens.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns ID, which insert returns; every other column is text.
        db.execSQL("CREATE TABLE MENSAGEM (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITULO TEXT, MENSAGEM TEXT, DATA_HORA TEXT, LIDA TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** An absent field matches a stored absent field. */
    public boolean contains(NotificationMessage message) {
        SQLiteDatabase db = getReadableDatabase();
        // IS instead of = lets a null parameter match a stored NULL, which = never does.
        try (SQLiteStatement query = db.compileStatement("SELECT COUNT(*) FROM MENSAGEM WHERE TITULO IS ? AND MENSAGEM IS ? AND DATA_HORA IS ?")) {
            String[] values = {message.titulo, message.mensagem, message.dataHora};
            for (int i = 0; i < values.length; i++) {
                // Binds titulo, mensagem and dataHora to parameters 1 to 3 in that order; a null
                // value is bound as SQL NULL.
                DatabaseUtils.bindObjectToProgram(query, i + 1, values[i]);
            }
            // Any number of matching rows counts as already received.
            return query.simpleQueryForLong() > 0;
        } finally {
            db.close();
        }
    }

    public void insert(NotificationMessage message) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("TITULO", message.titulo);
            values.put("MENSAGEM", message.mensagem);
            values.put("DATA_HORA", message.dataHora);
            values.put("LIDA", message.lida);
            // db.insert returns the new row id, or -1 on failure, and that value becomes the
            // message's id.
            message.id = (int) db.insert("MENSAGEM", null, values);
        } finally {
            db.close();
        }
    }
}
