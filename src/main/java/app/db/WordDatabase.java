/*
 * Keeps Exercise records in one SQLite table, words, in the CoachStretching database at schema
 * version 1. insertWord and deleteWord each open the writable database, make one change and close
 * it. getAllWords reads every row back and rebuilds Exercise objects by column position, so the
 * column order in onCreate and the indexes in getAllWords must stay in step.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.Exercise;

public class WordDatabase extends SQLiteOpenHelper {
Context context;
    public WordDatabase(Context context) {
        super(context, "CoachStretching", null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column positions follow this order: 0 id, 1 video, 2 word, 3 partofspeech, 4 gif, 5
        // texto, 6 notas, 7 reps, 8 series, 9 peso. As an INTEGER PRIMARY KEY, id is assigned by
        // SQLite when an insert leaves it out.
        db.execSQL("CREATE TABLE words(id INTEGER PRIMARY KEY," +
                "video TEXT," +
                "word TEXT,"+
                "partofspeech TEXT,"+
                "gif TEXT,"+
                "texto TEXT,"+
                "notas TEXT,"+
                "reps TEXT,"+
                "series TEXT,"+
                "peso TEXT)");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump discards every saved row, because the table is dropped and recreated
        // empty rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS words");
        onCreate(db);
    }

    public void deleteWord(Exercise word)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose word column matches, so all duplicates of the same word go at
        // once.
        db.delete("words","word = ?",new String[] { String.valueOf(word.getWord()) });
        db.close();
    }

    public void insertWord(Exercise word)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("video", word.getVideo());
        values.put("word", word.getWord());
        values.put("partofspeech", word.getPos());
        values.put("gif", word.getGif());
        values.put("texto", word.getTexto());
        values.put("notas", word.getNotas());
        values.put("reps", word.getReps());
        values.put("series", word.getSeries());
        values.put("peso", word.getPeso());

        db.insert("words",null,values);
        db.close();
    }
    public ArrayList<Exercise> getAllWords(){
        ArrayList<Exercise> words = new ArrayList<>();

        String query = "SELECT * FROM words";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.moveToFirst()){
            do{
                // Index 0 (id) is skipped and columns 1 to 9 are read by position, so inserting a
                // column before peso would shift every index here.
                words.add( new Exercise(cursor.getString(1), cursor.getInt(2),cursor.getInt(3),cursor.getString(4),cursor.getInt(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9)));
            } while( cursor.moveToNext());
        }

        cursor.close();
        return words;
    }




}
