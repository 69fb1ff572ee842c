/*
 * A static alias table. Each field takes the value of the inherited StringTokens field named in
 * its initialiser when the class initialises, and extending StringTokens lets those names go
 * unqualified. It holds two groups: tokenZNN aliases and SWISS_NN aliases. The fields are public
 * and not final, so a reassignment anywhere is seen by every reader.
 */
package media;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class ExerciseTokens extends StringTokens {

    /**
     * The tokenZNN number does not follow the field it reads: tokenZ79 reads tokenA0, and tokenZ32
     * reads tokenF. Go by each initialiser, not by the name.
     */
    public static String tokenZ79 = tokenA0;
    /**
     * The SWISS_NN names repeat those of ExerciseImages, whose fields read imageSwissNN.
     * ExerciseTokens.SWISS_52 is tokenA6 and ExerciseImages.SWISS_52 is imageSwiss52, so an
     * unqualified or wrongly qualified use silently picks the other source.
     */
    public static String SWISS_52 = tokenA6;
    public static String SWISS_01 = tokenC5;
    public static String tokenZ83 = tokenE0;
    public static String tokenZ32 = tokenF;
    public static String SWISS_06 = tokenH5;
    public static String SWISS_07 = tokenI5;
    public static String SWISS_08 = tokenJ5;
    public static String tokenZ92 = tokenN0;
    public static String SWISS_12 = tokenN5;
    public static String tokenZ41 = tokenO;
    public static String SWISS_13 = tokenO5;
    public static String tokenZ42 = tokenP;
    public static String tokenZ94 = tokenP0;
    public static String SWISS_14 = tokenP5;
    public static String tokenZ43 = tokenQ;
    public static String tokenZ95 = tokenQ0;
    public static String tokenZ44 = tokenR;
    public static String tokenZ96 = tokenR0;
    public static String tokenZ97 = tokenS0;
    public static String tokenZ98 = tokenT0;
    public static String tokenZ99 = tokenU0;
    public static String tokenZ48 = tokenV;
    public static String tokenZ102 = tokenX0;
    public static String tokenZ103 = tokenY0;
    public static String tokenZ52 = tokenZ;
    public static String tokenZ104 = tokenZ0;
    public static String tokenZ01 = tokenLowerA;
    public static String tokenZ53 = tokenLowerA0;
    public static String tokenZ106 = tokenLowerB1;
    public static String tokenZ57 = tokenLowerE0;
    public static String tokenZ07 = tokenLowerG;
    public static String tokenZ60 = tokenLowerH0;
    public static String SWISS_32 = tokenLowerH6;
    public static String tokenZ61 = tokenLowerI0;
    public static String SWISS_34 = tokenLowerJ6;
    public static String tokenZ63 = tokenLowerK0;
    public static String SWISS_35 = tokenLowerK6;
    public static String tokenZ64 = tokenLowerL0;
    public static String SWISS_36 = tokenLowerL6;
    public static String SWISS_37 = tokenLowerM6;
    public static String SWISS_38 = tokenLowerN6;
    public static String tokenZ19 = tokenLowerS;
    public static String tokenZ73 = tokenLowerU0;
    public static String SWISS_45 = tokenLowerU6;
    public static String SWISS_47 = tokenLowerV6;
    public static String SWISS_49 = tokenLowerX6;
    public static String SWISS_50 = tokenLowerY6;
}
