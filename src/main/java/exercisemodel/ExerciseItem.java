/*
 * Adds nothing to Exercise: the constructor forwards all nine values in the same order, so an
 * ExerciseItem works wherever an Exercise is expected, FavoritesStore included.
 */
package exercisemodel;

import model.Exercise;

/**
 * One exercise of the routine lists (opened in the MiRutina detail screen): the same fields as the
 * catalogue's Exercise, under the type that the routine lists and their store use.
 */
public class ExerciseItem extends Exercise {

    public ExerciseItem(String video, int word, int pos, String gif, int texto, String notas, String reps, String series, String peso) {
        super(video, word, pos, gif, texto, notas, reps, series, peso);
    }
}
