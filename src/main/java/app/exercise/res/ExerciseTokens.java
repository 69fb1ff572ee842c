package app.exercise.res;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseTokens extends StringTokens {
}
