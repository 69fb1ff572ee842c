/*
 * A static alias table. Each public static field is set when the class initialises, from an
 * inherited StringTokens field, so it holds that field's value as it was then. Extending
 * StringTokens lets the initialisers name its fields without qualifying them. The aliases are not
 * final, so any caller may reassign one, and every later reader then sees the new value.
 */
package media;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseGifUrls extends StringTokens {

    public static String gifBosu27 = tokenA7;
    public static String gifBosu35 = tokenI7;
    public static String gifBosu38 = tokenL7;
    public static String gifBosu40 = tokenN7;
    public static String gifBosu41 = tokenO7;
    public static String gifBosu42 = tokenP7;
    public static String gifBosu46 = tokenT7;
    public static String gifBosu47 = tokenU7;
    public static String gifBosu48 = tokenV7;
    public static String gifBosu49 = tokenW7;
    public static String gifBosu52 = tokenZ7;
    public static String gifBosu01 = tokenLowerB7;
    public static String gifBosu02 = tokenLowerC7;
    public static String gifBosu05 = tokenLowerF7;
    public static String gifBosu06 = tokenLowerG7;
    public static String gifBosu07 = tokenLowerH7;
    public static String gifBosu10 = tokenLowerK7;
    public static String gifBosu19 = tokenLowerT7;
}
