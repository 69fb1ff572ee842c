/*
 * Exposes fifty StringTokens values under the same kett and bosu names as ExerciseImages, in the
 * same order, so one name yields an exercise's video token here and its image URL there. Each
 * field copies its token once, when the class initialises after StringTokens.
 */
package exercisedata;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseTokens extends StringTokens {

    /**
     * kett59 and kett60 hold the same tokens as ExerciseIds.REVBIGW1_ID and REVBIGW5_ID (tokenA5,
     * tokenB5), so both names reach one video.
     */
    public static String kett59 = tokenA5;
    public static String kett60 = tokenB5;
    public static String bosu28 = tokenB7;
    public static String bosu29 = tokenC7;
    public static String bosu32 = tokenF7;
    public static String bosu33 = tokenG7;
    public static String bosu34 = tokenH7;
    public static String bosu35 = tokenI7;
    public static String bosu36 = tokenJ7;
    public static String bosu37 = tokenK7;
    public static String bosu50 = tokenX7;
    /**
     * kett31 shares tokenY4 with ExerciseIds.DIPS17_ID.
     */
    public static String kett31 = tokenY4;
    public static String bosu55 = tokenLowerC8;
    public static String kett37 = tokenLowerE5;
    public static String kett38 = tokenLowerF5;
    public static String bosu58 = tokenLowerF8;
    public static String kett39 = tokenLowerG5;
    public static String bosu59 = tokenLowerG8;
    public static String kett40 = tokenLowerH5;
    public static String bosu07 = tokenLowerH7;
    public static String bosu60 = tokenLowerH8;
    public static String kett41 = tokenLowerI5;
    public static String bosu61 = tokenLowerI8;
    /**
     * kett42, kett43, kett49, kett55 and kett56 share their tokens with ExerciseIds' PUSHUPVAR1,
     * 6, 8, 11 and 12 aliases.
     */
    public static String kett42 = tokenLowerJ5;
    public static String bosu62 = tokenLowerJ8;
    public static String kett43 = tokenLowerK5;
    public static String bosu63 = tokenLowerK8;
    public static String kett44 = tokenLowerL5;
    public static String bosu64 = tokenLowerL8;
    public static String kett45 = tokenLowerM5;
    public static String bosu12 = tokenLowerM7;
    public static String bosu65 = tokenLowerM8;
    public static String bosu66 = tokenLowerN8;
    public static String kett47 = tokenLowerO5;
    public static String bosu14 = tokenLowerO7;
    public static String kett48 = tokenLowerP5;
    public static String kett49 = tokenLowerQ5;
    public static String kett50 = tokenLowerR5;
    public static String bosu17 = tokenLowerR7;
    public static String kett52 = tokenLowerT5;
    public static String kett53 = tokenLowerU5;
    public static String bosu20 = tokenLowerU7;
    public static String kett54 = tokenLowerV5;
    public static String bosu21 = tokenLowerV7;
    public static String kett55 = tokenLowerW5;
    public static String bosu22 = tokenLowerW7;
    public static String kett56 = tokenLowerX5;
    public static String bosu25 = tokenLowerY7;
    /**
     * kett06 reads tokenLowerZ4, the only alias here from the 4 group besides kett31.
     */
    public static String kett06 = tokenLowerZ4;
    public static String bosu26 = tokenLowerZ7;
}
