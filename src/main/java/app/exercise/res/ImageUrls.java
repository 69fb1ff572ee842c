/*
 * Gives twenty-nine image URLs from ExerciseImageUrls a second set of static names of the form
 * ImageUrlsD3M7_03_NN. Each is a plain copy of an inherited imageKett field, taken once when the
 * class is initialized.
 */
package app.exercise.res;

/**
 * The exercise image URLs of ExerciseImageUrls under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ImageUrls extends ExerciseImageUrls {

    /**
     * NN is a running number, not the kett number: 03_01 to 03_03 hold imageKett04 to 06, 03_04
     * holds imageKett13 and 03_29 holds imageKett59. The fields are not final, so assigning one
     * changes only that alias, and a later change to an imageKett field is not seen here.
     */
    public static String ImageUrlsD3M7_03_29 = imageKett59;
    public static String ImageUrlsD3M7_03_30 = imageKett60;
    public static String ImageUrlsD3M7_03_04 = imageKett13;
    public static String ImageUrlsD3M7_03_05 = imageKett24;
    public static String ImageUrlsD3M7_03_06 = imageKett31;
    public static String ImageUrlsD3M7_03_07 = imageKett36;
    public static String ImageUrlsD3M7_03_08 = imageKett37;
    public static String ImageUrlsD3M7_03_09 = imageKett38;
    public static String ImageUrlsD3M7_03_10 = imageKett39;
    public static String ImageUrlsD3M7_03_11 = imageKett40;
    public static String ImageUrlsD3M7_03_12 = imageKett41;
    public static String ImageUrlsD3M7_03_13 = imageKett42;
    public static String ImageUrlsD3M7_03_14 = imageKett43;
    public static String ImageUrlsD3M7_03_15 = imageKett44;
    public static String ImageUrlsD3M7_03_16 = imageKett45;
    public static String ImageUrlsD3M7_03_18 = imageKett47;
    public static String ImageUrlsD3M7_03_19 = imageKett48;
    public static String ImageUrlsD3M7_03_20 = imageKett49;
    public static String ImageUrlsD3M7_03_21 = imageKett50;
    public static String ImageUrlsD3M7_03_22 = imageKett51;
    public static String ImageUrlsD3M7_03_23 = imageKett52;
    public static String ImageUrlsD3M7_03_24 = imageKett53;
    public static String ImageUrlsD3M7_03_25 = imageKett54;
    public static String ImageUrlsD3M7_03_26 = imageKett55;
    public static String ImageUrlsD3M7_03_01 = imageKett04;
    public static String ImageUrlsD3M7_03_27 = imageKett56;
    public static String ImageUrlsD3M7_03_02 = imageKett05;
    public static String ImageUrlsD3M7_03_03 = imageKett06;
    public static String ImageUrlsD3M7_03_28 = imageKett58;
}
