/*
 * Keeps favourite exercises in the SharedPreferences file "FavoritesStore": addFavorite writes
 * each exercise as one newline-joined string of its nine fields keyed by its word id, getFavorites
 * splits them back into Exercise objects, and removeFavorite drops the key.
 */
package favorites;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.TreeMap;

import model.Exercise;

/**
 * The favourite exercises, one SharedPreferences entry per exercise under its word id, as
 * WordAdapter.isFavorite matches them: marking an exercise in one muscle tab marks it in all.
 */
public class FavoritesStore {
    SharedPreferences prefs;

    public FavoritesStore(Context context) {
        prefs = context.getSharedPreferences("FavoritesStore", Context.MODE_PRIVATE);
    }

    public ArrayList<Exercise> getFavorites() {
        ArrayList<Exercise> list = new ArrayList<>();
        // TreeMap sorts by the key string, so word id 10 lists before 9.
        for (Object value : new TreeMap<>(prefs.getAll()).values()) {
            // Limit -1 keeps trailing empty fields, so an empty weight still yields nine parts.
            String[] v = value.toString().split("\n", -1);
            list.add(new Exercise(v[0], Integer.parseInt(v[1]), Integer.parseInt(v[2]), v[3], Integer.parseInt(v[4]), v[5], v[6], v[7], v[8]));
        }
        return list;
    }

    public void addFavorite(Exercise exercise) {
        // The same word id replaces the earlier entry; commit writes synchronously.
        prefs.edit().putString(String.valueOf(exercise.getWord()), exercise.getVideo() + "\n" + exercise.getWord() + "\n" + exercise.getPos() + "\n" + exercise.getGif()
                + "\n" + exercise.getTexto() + "\n" + exercise.getNotas() + "\n" + exercise.getReps() + "\n" + exercise.getSeries() + "\n" + exercise.getPeso()).commit();
    }

    public void removeFavorite(Exercise exercise) {
        prefs.edit().remove(String.valueOf(exercise.getWord())).commit();
    }
}
