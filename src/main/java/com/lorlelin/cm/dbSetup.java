package com.lorlelin.cm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved combos, one text a row, in a SQLite database on the device. Combos are found by their
 * text, so an update or delete acts on every row with that text.
 */
public class dbSetup {
	private static final String DATABASE_NAME = "combos.db";
	private static final String DATABASE_TABLE = "combos";
	private static final String KEY_ROWID = "_id";
	private static final String KEY_COMBO = "combo";

	private final Context ourContext;
	private DbHelper ourHelper;
	private SQLiteDatabase ourDatabase;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_COMBO
					+ " TEXT NOT NULL);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public dbSetup(Context c) {
		ourContext = c;
	}

	public void open() {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
	}

	public void close() {
		ourHelper.close();
	}

	public void createEntry(String combo) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_COMBO, combo);
		ourDatabase.insert(DATABASE_TABLE, null, cv);
	}

	/** The saved combos' texts in the order they were saved. */
	public ArrayList<String> getData() {
		ArrayList<String> result = new ArrayList<String>();
		Cursor c = ourDatabase.query(DATABASE_TABLE, new String[] { KEY_COMBO },
				null, null, null, null, KEY_ROWID);
		while (c.moveToNext()) {
			result.add(c.getString(0));
		}
		c.close();
		return result;
	}

	public void updateEntry(String oldCombo, String newCombo) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_COMBO, newCombo);
		ourDatabase.update(DATABASE_TABLE, cv, KEY_COMBO + " = ?",
				new String[] { oldCombo });
	}

	public void deleteCombo(String combo) {
		ourDatabase.delete(DATABASE_TABLE, KEY_COMBO + " = ?",
				new String[] { combo });
	}
}
