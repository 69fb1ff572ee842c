/*
 * Copies eleven inherited StringTokens values into named static fields once, when the class
 * initialises after its superclass; reassigning a field here or in StringTokens later does not
 * update the other. Several of these tokens also appear under kett names in ExerciseTokens.
 */
package exercisedata;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseIds extends StringTokens {

    public static String REVBIGW1_ID = tokenA5;
    public static String REVBIGW5_ID = tokenB5;
    public static String PRES_BANCA16_ID = tokenG4;
    public static String DIPS17_ID = tokenY4;
    public static String PUSHUPVAR1_ID = tokenLowerJ5;
    public static String PUSHUPVAR6_ID = tokenLowerK5;
    public static String PUSHUPVAR8_ID = tokenLowerQ5;
    public static String PUSHUPVAR11_ID = tokenLowerW5;
    public static String PUSHUPVAR12_ID = tokenLowerX5;
    public static String PULLUP1_ID = tokenLowerY5;
    public static String PULLUP8_ID = tokenLowerZ5;
}
