/*
 * Gives ExerciseImageUrls values short aliases: each static field copies an inherited URL string
 * when the class initialises, which Java does only after ExerciseImageUrls itself is initialised,
 * so the source values are already set. The alias names and their order match ExerciseTokens in
 * this package one for one, so the same name finds an exercise's image here and its video token
 * there.
 */
package exercisedata;

import app.exercise.res.ExerciseImageUrls;

/**
 * The exercise image URLs of ExerciseImageUrls under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseImages extends ExerciseImageUrls {

    /**
     * Each alias reads the field named image plus the alias with a capital first letter, such as
     * kett59 from imageKett59; a new exercise needs a field of the same name in ExerciseTokens
     * too.
     */
    public static String kett59 = imageKett59;
    public static String kett60 = imageKett60;
    public static String bosu28 = imageBosu28;
    public static String bosu29 = imageBosu29;
    public static String bosu32 = imageBosu32;
    public static String bosu33 = imageBosu33;
    public static String bosu34 = imageBosu34;
    public static String bosu35 = imageBosu35;
    public static String bosu36 = imageBosu36;
    public static String bosu37 = imageBosu37;
    public static String bosu50 = imageBosu50;
    public static String kett31 = imageKett31;
    public static String bosu55 = imageBosu55;
    public static String kett37 = imageKett37;
    public static String kett38 = imageKett38;
    public static String bosu58 = imageBosu58;
    public static String kett39 = imageKett39;
    public static String bosu59 = imageBosu59;
    public static String kett40 = imageKett40;
    /**
     * The names are not in numeric order; the sequence follows ExerciseTokens line for line, so
     * keep the two lists in step when editing.
     */
    public static String bosu07 = imageBosu07;
    public static String bosu60 = imageBosu60;
    public static String kett41 = imageKett41;
    public static String bosu61 = imageBosu61;
    public static String kett42 = imageKett42;
    public static String bosu62 = imageBosu62;
    public static String kett43 = imageKett43;
    public static String bosu63 = imageBosu63;
    public static String kett44 = imageKett44;
    public static String bosu64 = imageBosu64;
    public static String kett45 = imageKett45;
    public static String bosu12 = imageBosu12;
    public static String bosu65 = imageBosu65;
    public static String bosu66 = imageBosu66;
    public static String kett47 = imageKett47;
    public static String bosu14 = imageBosu14;
    public static String kett48 = imageKett48;
    public static String kett49 = imageKett49;
    public static String kett50 = imageKett50;
    public static String bosu17 = imageBosu17;
    public static String kett52 = imageKett52;
    public static String kett53 = imageKett53;
    public static String bosu20 = imageBosu20;
    public static String kett54 = imageKett54;
    public static String bosu21 = imageBosu21;
    public static String kett55 = imageKett55;
    public static String bosu22 = imageBosu22;
    public static String kett56 = imageKett56;
    public static String bosu25 = imageBosu25;
    public static String kett06 = imageKett06;
    public static String bosu26 = imageBosu26;
}
