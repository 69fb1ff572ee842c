/*
 * Each routine item is stored as one string: its nine ExerciseItem fields joined with "\n", in
 * constructor order. Reading splits the string back into those fields. No field may contain a
 * newline, or the parts shift. The key is the item's notas.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import exercisemodel.ExerciseItem;

/**
 * The exercises added to the routine, one SharedPreferences entry per item under its notas key.
 * Every routine list of day N names its keys "DN_...", so day N's routine is the entries whose
 * keys start with "DN_", and the same exercise added on two days is two entries.
 */
public class RoutineStore {
    SharedPreferences prefs;

    public RoutineStore(Context context) {
        prefs = context.getSharedPreferences("RoutineStore", Context.MODE_PRIVATE);
    }

    public ArrayList<ExerciseItem> getRoutine() {
        // The empty prefix matches every key, so this returns the routine of all days together.
        return getRoutine("");
    }

    public ArrayList<ExerciseItem> getRoutine(int day) {
        // The trailing underscore keeps the days apart: day 1 gives "D1_", which does not match a
        // key such as "D10_x".
        return getRoutine("D" + day + "_");
    }

    // In key order: by muscle, then equipment, then place in the list that added the item.
    private ArrayList<ExerciseItem> getRoutine(String keyPrefix) {
        ArrayList<ExerciseItem> list = new ArrayList<>();
        // Copying into a TreeMap sorts the keys lexically, which gives the order described above.
        // getAll() alone has no defined order.
        for (Map.Entry<String, ?> entry : new TreeMap<>(prefs.getAll()).entrySet()) {
            // The limit -1 keeps trailing empty fields, so an empty peso still yields nine parts.
            // Every stored value is split, even ones the prefix then skips.
            String[] v = entry.getValue().toString().split("\n", -1);
            if (entry.getKey().startsWith(keyPrefix))
                list.add(new ExerciseItem(v[0], Integer.parseInt(v[1]), Integer.parseInt(v[2]), v[3], Integer.parseInt(v[4]), v[5], v[6], v[7], v[8]));
        }
        return list;
    }

    public void addExercise(ExerciseItem item) {
        // The item's notas is the key, so adding a second item with the same notas replaces the
        // first. commit() writes synchronously before returning.
        prefs.edit().putString(item.getNotas(), item.getVideo() + "\n" + item.getWord() + "\n" + item.getPos() + "\n" + item.getGif() + "\n" + item.getTexto()
                + "\n" + item.getNotas() + "\n" + item.getReps() + "\n" + item.getSeries() + "\n" + item.getPeso()).commit();
    }

    public void removeExercise(ExerciseItem item) {
        // Removal goes only by notas: any item with the same key removes the stored entry.
        prefs.edit().remove(item.getNotas()).commit();
    }
}
