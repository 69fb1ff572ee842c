package exercisedata;

import app.exercise.res.ExerciseImageUrls;

/**
 * The exercise image URLs of ExerciseImageUrls under the names some callers read; each alias reads the
 * field it stands for.
 */
public class Images extends ExerciseImageUrls {
}
