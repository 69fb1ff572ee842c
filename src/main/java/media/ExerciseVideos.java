/*
 * A static alias table that, despite its name, reads the imageZNN fields of ExerciseImageUrls.
 * Each exerciseNN field is set when the class initialises. It shares every name with ExerciseGifs,
 * which reads StringTokens instead, so the two classes pair an image and a token for the same
 * exercise number. The fields are public and not final.
 */
package media;

import app.exercise.res.ExerciseImageUrls;

/**
 * The exercise image URLs of ExerciseImageUrls under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseVideos extends ExerciseImageUrls {

    /**
     * The pairing works only while both classes list the same numbers. Here exercise27 reads
     * imageZ27, and ExerciseGifs.exercise27 reads tokenA.
     */
    public static String exercise27 = imageZ27;
    public static String exercise29 = imageZ29;
    public static String exercise81 = imageZ81;
    public static String exercise30 = imageZ30;
    public static String exercise82 = imageZ82;
    public static String exercise31 = imageZ31;
    public static String exercise35 = imageZ35;
    public static String exercise36 = imageZ36;
    public static String exercise39 = imageZ39;
    public static String exercise45 = imageZ45;
    public static String exercise46 = imageZ46;
    public static String exercise47 = imageZ47;
    public static String exercise04 = imageZ04;
    public static String exercise05 = imageZ05;
    public static String exercise06 = imageZ06;
    public static String exercise58 = imageZ58;
    public static String exercise08 = imageZ08;
    public static String exercise09 = imageZ09;
    public static String exercise10 = imageZ10;
    public static String exercise12 = imageZ12;
    public static String exercise13 = imageZ13;
    public static String exercise14 = imageZ14;
    public static String exercise66 = imageZ66;
    public static String exercise67 = imageZ67;
    public static String exercise16 = imageZ16;
    public static String exercise68 = imageZ68;
    public static String exercise69 = imageZ69;
    public static String exercise20 = imageZ20;
    public static String exercise24 = imageZ24;
    public static String exercise25 = imageZ25;
    public static String exercise26 = imageZ26;
    public static String exercise78 = imageZ78;
}
