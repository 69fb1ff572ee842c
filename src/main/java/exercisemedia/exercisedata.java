/*
 * Exposes ten StringTokens values under Mbalon and Bandas names, each copied into its static field
 * once, when this class initialises after StringTokens; later changes to either side are not
 * mirrored.
 */
package exercisemedia;

import app.exercise.res.StringTokens;

/**
 * The exercise video tokens of StringTokens under the names some callers read; each alias reads the
 * field it stands for.
 */
public class exercisedata extends StringTokens {

    public static String tokenMbalon20 = tokenC3;
    public static String tokenBandas03 = tokenF2;
    public static String tokenBandas07 = tokenJ2;
    public static String tokenBandas08 = tokenK2;
    public static String tokenBandas14 = tokenQ2;
    public static String tokenBandas21 = tokenX2;
    public static String tokenBandas22 = tokenY2;
    public static String tokenMbalon53 = tokenLowerJ4;
    public static String tokenMbalon10 = tokenLowerS3;
    public static String tokenMbalon17 = tokenLowerZ3;
}
