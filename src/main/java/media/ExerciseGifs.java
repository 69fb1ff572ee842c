/*
 * A static alias table. When the class initialises, each exerciseNN field takes the value of the
 * inherited StringTokens field named in its initialiser. Extending StringTokens lets the
 * initialisers name those fields without qualifying them. The fields are public and not final, so
 * a reassignment anywhere is seen by every reader.
 */
package media;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseGifs extends StringTokens {

    /**
     * ExerciseVideos has the same exerciseNN names, but its fields read ExerciseImageUrls. The
     * class a caller qualifies with picks the source: ExerciseGifs.exercise27 is tokenA, while
     * ExerciseVideos.exercise27 is imageZ27.
     */
    public static String exercise27 = tokenA;
    public static String exercise29 = tokenC;
    public static String exercise81 = tokenC0;
    public static String exercise30 = tokenD;
    public static String exercise82 = tokenD0;
    public static String exercise31 = tokenE;
    public static String exercise35 = tokenI;
    public static String exercise36 = tokenJ;
    public static String exercise39 = tokenM;
    public static String exercise45 = tokenS;
    public static String exercise46 = tokenT;
    public static String exercise47 = tokenU;
    public static String exercise04 = tokenLowerD;
    public static String exercise05 = tokenLowerE;
    public static String exercise06 = tokenLowerF;
    public static String exercise58 = tokenLowerF0;
    public static String exercise08 = tokenLowerH;
    public static String exercise09 = tokenLowerI;
    public static String exercise10 = tokenLowerJ;
    public static String exercise12 = tokenLowerL;
    public static String exercise13 = tokenLowerM;
    public static String exercise14 = tokenLowerN;
    public static String exercise66 = tokenLowerN0;
    public static String exercise67 = tokenLowerO0;
    public static String exercise16 = tokenLowerP;
    public static String exercise68 = tokenLowerP0;
    public static String exercise69 = tokenLowerQ0;
    public static String exercise20 = tokenLowerT;
    public static String exercise24 = tokenLowerX;
    public static String exercise25 = tokenLowerY;
    public static String exercise26 = tokenLowerZ;
    public static String exercise78 = tokenLowerZ0;
}
