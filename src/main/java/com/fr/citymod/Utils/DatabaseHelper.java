/*
 * Marks a mod as liked by storing its title as a row in a single-column SQLite table, created on
 * first open. Adding inserts a row, checking counts matching rows, deleting removes them, and
 * listing returns every stored title in whatever order the query yields, with no ORDER BY.
 */
package com.fr.citymod.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

// keeps the titles (title_def) of the liked mods
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "citymod.db";
    private static final String TABLE_LIKED = "liked";
    private static final String COLUMN_TEXT = "text";

    public DatabaseHelper(Context context) {
        // Schema version 1, and onCreate runs only when the database file does not yet exist.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LIKED + " (" + COLUMN_TEXT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addText(String text) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TEXT, text);
        // Nothing checks for uniqueness, so adding the same title twice stores two rows.
        getWritableDatabase().insert(TABLE_LIKED, null, values);
    }

    public ArrayList<String> getAllText() {
        ArrayList<String> texts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_LIKED, new String[]{COLUMN_TEXT}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                texts.add(cursor.getString(0));
            }
        }
        return texts;
    }

    public boolean checkLiked(String text) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_LIKED, COLUMN_TEXT + " = ?", new String[]{text}) > 0;
    }

    public void deleteLiked(String text) {
        // Removes every row equal to the title, so one call also clears duplicates.
        getWritableDatabase().delete(TABLE_LIKED, COLUMN_TEXT + " = ?", new String[]{text});
    }
}
