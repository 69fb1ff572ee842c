/*
 * Exposes eighteen StringTokens values under mediaSwiss names, each copied once when the class
 * initialises, after StringTokens. None of these tokens is shared with ExerciseIds, ExerciseTokens
 * or exercisemedia.exercisedata, so each name here reaches a video no other alias reaches.
 */
package exercisedata;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseMedia extends StringTokens {

    /**
     * mediaSwiss52 comes first and reads tokenA6, while the rest run from mediaSwiss01 upward.
     */
    public static String mediaSwiss52 = tokenA6;
    public static String mediaSwiss01 = tokenC5;
    public static String mediaSwiss06 = tokenH5;
    public static String mediaSwiss07 = tokenI5;
    public static String mediaSwiss08 = tokenJ5;
    public static String mediaSwiss12 = tokenN5;
    public static String mediaSwiss13 = tokenO5;
    public static String mediaSwiss14 = tokenP5;
    public static String mediaSwiss32 = tokenLowerH6;
    public static String mediaSwiss34 = tokenLowerJ6;
    public static String mediaSwiss35 = tokenLowerK6;
    public static String mediaSwiss36 = tokenLowerL6;
    public static String mediaSwiss37 = tokenLowerM6;
    public static String mediaSwiss38 = tokenLowerN6;
    public static String mediaSwiss45 = tokenLowerU6;
    public static String mediaSwiss47 = tokenLowerV6;
    public static String mediaSwiss49 = tokenLowerX6;
    public static String mediaSwiss50 = tokenLowerY6;
}
