/*
 * Nests StringTokens and ExerciseImageUrls as empty subclasses, so every inherited static field
 * can be reached through the ExerciseData name.
 */
package app.exercise.res;

/**
 * Groups the two exercise holders under one name, for callers that read
 * ExerciseData.StringTokens.x and ExerciseData.ExerciseImageUrls.x.
 */
public class ExerciseData {

    public static class StringTokens extends app.exercise.res.StringTokens {
    }

    public static class ExerciseImageUrls extends app.exercise.res.ExerciseImageUrls {
    }
}
