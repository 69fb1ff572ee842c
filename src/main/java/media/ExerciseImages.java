/*
 * A static alias table. Each SWISS_NN field takes the value of the inherited imageSwissNN field
 * when the class initialises. ExerciseTokens has the same SWISS_NN names, but its fields read
 * StringTokens: ExerciseImages.SWISS_52 is imageSwiss52, while ExerciseTokens.SWISS_52 is tokenA6.
 * Callers must qualify with the class they mean.
 */
package media;

import app.exercise.res.ExerciseImageUrls;

/**
 * The exercise image URLs of ExerciseImageUrls under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseImages extends ExerciseImageUrls {

    public static String SWISS_52 = imageSwiss52;
    public static String SWISS_01 = imageSwiss01;
    public static String SWISS_06 = imageSwiss06;
    public static String SWISS_07 = imageSwiss07;
    public static String SWISS_08 = imageSwiss08;
    public static String SWISS_12 = imageSwiss12;
    public static String SWISS_13 = imageSwiss13;
    public static String SWISS_14 = imageSwiss14;
    public static String SWISS_32 = imageSwiss32;
    public static String SWISS_34 = imageSwiss34;
    public static String SWISS_35 = imageSwiss35;
    public static String SWISS_36 = imageSwiss36;
    public static String SWISS_37 = imageSwiss37;
    public static String SWISS_38 = imageSwiss38;
    public static String SWISS_45 = imageSwiss45;
    public static String SWISS_47 = imageSwiss47;
    public static String SWISS_49 = imageSwiss49;
    public static String SWISS_50 = imageSwiss50;
}
