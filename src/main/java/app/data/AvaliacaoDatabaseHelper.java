/*
 * Opens avaliacao.db at version 1 and creates its AVALIACAO table the first time the file is
 * created.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The rating prompt's one row: whether the user rated (AVALIOU) or asked not to see it again
 * (NAO_VER_MAIS), "S" or "N", and when it was last written. Readers take columns by position.
 */
public final class AvaliacaoDatabaseHelper extends SQLiteOpenHelper {

    public AvaliacaoDatabaseHelper(Context context) {
        // Null factory means default cursors; at version 1, onUpgrade runs only once the version
        // is raised.
        super(context, "avaliacao.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID autoincrements, so every insert gets a new id; ULTIMA_DATA_EXIBICAO is stored as an
        // integer.
        db.execSQL("CREATE TABLE AVALIACAO (ID INTEGER PRIMARY KEY AUTOINCREMENT, AVALIOU TEXT, NAO_VER_MAIS TEXT, ULTIMA_DATA_EXIBICAO INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
