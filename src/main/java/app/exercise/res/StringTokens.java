/*
 * Holds a fixed table of short string literals in public static String fields and gives many of
 * them more names. The first part declares base fields in lettered groups. One series is named
 * tokenA to tokenZ and the other tokenLowerA to tokenLowerZ, and each group is a base field plus
 * numbered indexes. The second part declares alias fields, each initialized by copying one base
 * field. Java's class initializer assigns every field in textual order when the class is first
 * used, so every alias must stay below the field it reads.
 */
package app.exercise.res;

/**
 * Declares no constructor, methods or instance state, so all it does is field initialization. No
 * field is final, so none is a compile-time constant. Every read from another class loads the
 * field at run time and triggers this class's initialization on first use. Editing a literal here
 * therefore reaches callers without recompiling them. Any code may also assign a new value, which
 * later readers of that field then see.
 */
public class StringTokens {
	
	/**
	 * Opens the first series. Each letter group is a base field plus indexes 0 to 7, which makes
	 * nine fields per letter and 234 from A to Z. Indexes within a group are not interchangeable,
	 * because the alias section picks its sources by index; for example, index 4 of every group
	 * from A to Z feeds a tokenKett alias.
	 */
	public static String tokenA = "kR7dpUDUtXc";
	/**
	 * In this series, an index-0 field that has an alias is read by a TOKEN_Z or tokenZ name
	 * numbered 79 plus the letter's position, counting A as 0. So tokenA0 gives TOKEN_Z79, and
	 * tokenW0 at position 22 gives tokenZ101.
	 */
	public static String tokenA0 = "p4_2zLcvmLY";
	public static String tokenA1 = "wuLLSJ11SNY";
	public static String tokenA2 = "bEepjANFN-Y";
	/**
	 * Index 3 feeds TOKEN_MBALON_nn and tokenMbalonnn, with nn equal to 18 plus the letter
	 * position. So A gives 18, D at position 3 gives tokenMbalon21, and Z gives 43. Both spellings
	 * copy this same field.
	 */
	public static String tokenA3 = "tOtmCvsrIz0";
	/**
	 * Index 4 feeds tokenKett07 for A, and the number rises by one per letter. tokenKett13 reads
	 * tokenG4 because G is six letters after A, and tokenZ4 ends the run at tokenKett32.
	 */
	public static String tokenA4 = "4UFL2mXEDuQ";
	/**
	 * Three aliases copy this field: StringTokenD3M7_03_29, TOKEN_KETT_59 and tokenKett59. After
	 * initialization all three hold this exact String reference, so they compare equal even with
	 * ==.
	 */
	public static String tokenA5 = "_neTFREE60M";
	/**
	 * Read by tokenSwiss52 alone. For the rest of the first series the tokenSwiss numbers come
	 * from index 5 instead, starting at tokenC5.
	 */
	public static String tokenA6 = "ujNdam-RsYU";
	/**
	 * Index 7 feeds tokenBosu names numbered 27 plus the letter position. So A gives tokenBosu27,
	 * H at position 7 gives tokenBosu34, and Z gives tokenBosu52.
	 */
	public static String tokenA7 = "-I96rbiAqhQ";
	
	/**
	 * An unsuffixed base field of this series that has an alias is read by a TOKEN_Z or tokenZ
	 * name numbered 27 plus the letter position. B at position 1 gives tokenZ28, and Y at 24 gives
	 * TOKEN_Z51.
	 */
	public static String tokenB = "RpBphrBnkzM";
	public static String tokenB0 = "ua4CCDebjy0";
	public static String tokenB1 = "imkco9_ui6o";
	public static String tokenB2 = "wQ3E0rmfBlg";
	public static String tokenB3 = "impliLB0FAA";
	public static String tokenB4 = "_cUcmWol0R0";
	/**
	 * Index 6 from B onward feeds tokenTrx names numbered from 01 at B, so tokenTrx25 reads
	 * tokenZ6. The run continues into the second series with tokenTrx26 from tokenLowerA7.
	 */
	public static String tokenB5 = "1k5dxjSrLxU";
	public static String tokenB6 = "zo6UENcKIsg";
	public static String tokenB7 = "RM9l_kWNGpw";
	
	public static String tokenC = "YQVcMTwQ0Jw";
	public static String tokenC0 = "RGWa4Ae7KJc";
	public static String tokenC1 = "Qb6Ysp9v7Wg";
	public static String tokenC2 = "TJdRiQf5Ql4";
	public static String tokenC3 = "TYMVXYkEpQc";
	public static String tokenC4 = "udljh8XoL7A";
	public static String tokenC5 = "_6LTBCTSE4k";
	public static String tokenC6 = "S8EtXsz4uhk";
	public static String tokenC7 = "Qj3wmCX979g";
	
	public static String tokenD = "uFcrpTqOOzQ";
	public static String tokenD0 = "4uAg63GuC1I";
	public static String tokenD1 = "feMf5Sx7Ljo";
	/**
	 * Index 2 feeds tokenBandas names numbered as the letter position minus 2. D at position 3
	 * gives tokenBandas01, and Z at 25 gives tokenBandas23.
	 */
	public static String tokenD2 = "TiiZjjRMwZY";
	public static String tokenD3 = "S2aMLejZrXk";
	public static String tokenD4 = "AawwuN61H8w";
	public static String tokenD5 = "AWqF9s8fYDo";
	public static String tokenD6 = "71elshiqis0";
	public static String tokenD7 = "G_fqkkfUjZY";

	public static String tokenE = "DXePV3AtvkU";
	public static String tokenE0 = "gRpViqO-H6M";
	public static String tokenE1 = "6jDmgQ3JGwE";
	public static String tokenE2 = "oExrgxOwdTo";
	public static String tokenE3 = "iVFAyPqz4Kg";
	public static String tokenE4 = "Yq38Fm5PbmM";
	/**
	 * Index 5 from C onward feeds the Swiss names, numbered from 01 at C. E therefore gives 03 and
	 * Z gives 24. E's value is read under three spellings: SWISS_03, swiss03 and tokenSwiss03.
	 */
	public static String tokenE5 = "3QjbAbLbAz4";
	public static String tokenE6 = "YydaGr2-88o";
	public static String tokenE7 = "5l1kznrJsDo";
	
	public static String tokenF = "PCZJbQdYpsI";
	public static String tokenF0 = "e84sxfF4Uv0";
	public static String tokenF1 = "O9AK6EPr034";
	public static String tokenF2 = "z66VL-rkBYw";
	public static String tokenF3 = "2Wyi58GtHZE";
	public static String tokenF4 = "lA2ZCNK1oGQ";
	public static String tokenF5 = "nb94nn_K3YI";
	public static String tokenF6 = "Le_HtGd7_SU";
	public static String tokenF7 = "9vFA-ccbvrA";
	
	/**
	 * Holds the same literal as tokenLowerK2. Java interns equal string literals, so both fields
	 * start out as one String object and also match under ==. Any lookup that maps a value back to
	 * a field name cannot tell these two apart.
	 */
	public static String tokenG = "R4repvKqAmw";
	public static String tokenG0 = "zVGzY3E61rs";
	public static String tokenG1 = "Qhm1gwpuJT8";
	public static String tokenG2 = "4iGUDhussBU";
	public static String tokenG3 = "euwp2hG8Jzc";
	/**
	 * Four aliases copy this field: StringTokenD3M7_03_04, TOKEN_KETT_13, kett13 and tokenKett13.
	 * The StringTokenD3M7_03 number and the Kett number differ, so neither can be worked out from
	 * the other; they are tied only through this shared source.
	 */
	public static String tokenG4 = "Ayz1a3fKnjY";
	public static String tokenG5 = "sf1wqN7tj2w";
	public static String tokenG6 = "k7OD8v9VTC8";
	public static String tokenG7 = "tvD_d-4P38Y";
	
	public static String tokenH = "3HQdnyGzHEU";
	public static String tokenH0 = "ZcEpO65_OdU";;
	public static String tokenH1 = "jNmo8GlcSVI";
	public static String tokenH2 = "XoLFY0IB-rw";
	public static String tokenH3 = "-EVJ3XbICd4";
	public static String tokenH4 = "CnIzJGA5bNQ";
	public static String tokenH5 = "4f1IapRlMbc";;
	public static String tokenH6 = "s-ImSgX1Fl4";
	public static String tokenH7 = "mSwGtGN_76w";
	
	public static String tokenI = "BOc-AiqYbpA";
	public static String tokenI0 = "C3TrNDt-qIY";
	public static String tokenI1 = "57qjmNOJnOk";
	public static String tokenI2 = "GMqYpT01Eyw";
	public static String tokenI3 = "H68xR3xDexY";
	public static String tokenI4 = "Rpib55nDR8k";
	public static String tokenI5 = "gyK9iSpWfM8";
	public static String tokenI6 = "puC1GZkIyxA";
	public static String tokenI7 = "CCfzn0lTlLo";
	
	public static String tokenJ = "eeswH9_hBGk";
	public static String tokenJ0 = "rOk4p4_Rjdc";
	public static String tokenJ1 = "PHLJ1BD58q0";
	public static String tokenJ2 = "FkdYt_lhYuI";
	public static String tokenJ3 = "njAOzDDXzIc";
	public static String tokenJ4 = "0Y6BVKejS94";
	public static String tokenJ5 = "tFg4-aOqNV8";
	public static String tokenJ6 = "YzOvnvRDBLQ";
	public static String tokenJ7 = "iY__mKBY1Yc";
	
	public static String tokenK = "rOmAC7jScvU";
	public static String tokenK0 = "io7QFa_4zgk";
	public static String tokenK1 = "U01a8u2M8yw";
	public static String tokenK2 = "_pJVw7wad0o";
	public static String tokenK3 = "BRaMUffps4I";
	public static String tokenK4 = "qhByweCCXRY";
	public static String tokenK5 = "PCSJF2_4PtQ";
	public static String tokenK6 = "X4llxIUyG6s";
	public static String tokenK7 = "i40lj_9QeJ0";
	
	/**
	 * Holds the same literal as tokenLowerI2. Comparing the two fields with equals or == gives
	 * true until one of them is reassigned.
	 */
	public static String tokenL = "8XToAM3I8YE";
	public static String tokenL0 = "1N6IO0p89mQ";
	public static String tokenL1 = "MtL6d-DBt28";
	public static String tokenL2 = "J3jsYXp5lA0";
	public static String tokenL3 = "6042RT0-Fok";
	public static String tokenL4 = "ch268V3bZPI";
	public static String tokenL5 = "nvvgNI-0bX0";
	public static String tokenL6 = "Fk57kheTfgQ";
	public static String tokenL7 = "XcT20Jo5HoM";
	
	public static String tokenM = "GzjEFH4ioqY";
	public static String tokenM0 = "z53Hkzkpvic";
	public static String tokenM1 = "LtVAGRJB0F8";
	public static String tokenM2 = "CEOO5OtulSU";
	public static String tokenM3 = "EZ80DmeWVYY";
	public static String tokenM4 = "T0jRsGSovns";
	public static String tokenM5 = "IbN6rDQ1Lc8";
	public static String tokenM6 = "0ClPx1LCoBg";
	public static String tokenM7 = "ToClziY4gXo";
	
	public static String tokenN = "Mg-fZKe2OuA";
	public static String tokenN0 = "-yK3pmNJ6eI";
	public static String tokenN1 = "3HSs4HsqyOk";
	public static String tokenN2 = "3pCN2PYWf1A";
	public static String tokenN3 = "2x4YJlkF36s";
	public static String tokenN4 = "7RMlkcP7BwQ";
	public static String tokenN5 = "W70VXncwdqk";
	public static String tokenN6 = "q9oUsnOHtME";
	public static String tokenN7 = "izI79g_BJbM";
	
	/**
	 * Shares its literal with tokenLowerH0. The two stay one object until either field is
	 * reassigned; after that they are equal only if the new value has the same characters.
	 */
	public static String tokenO = "dfI5p6mjDFo";
	public static String tokenO0 = "Q2eWSg5oHZw";
	public static String tokenO1 = "gNMPV1MlQ-o";
	public static String tokenO2 = "DkWBEYRN5Qg";
	public static String tokenO3 = "tL3hp2yiGvE";
	public static String tokenO4 = "D_p_C020KSw";
	public static String tokenO5 = "8nnTffY5yJ4";
	public static String tokenO6 = "fb1c0VB7pAc";
	public static String tokenO7 = "KEaq9N8lYr8";
	
	/**
	 * Holds the same literal as tokenLowerI0. Code that builds a set or map keyed by these values
	 * will merge the two into one entry.
	 */
	public static String tokenP = "KM56YRZ-RJ8";
	public static String tokenP0 = "CtCXpxIJpZs";
	public static String tokenP1 = "GvLas8jRofU";
	public static String tokenP2 = "KkBXAHKuJw4";
	public static String tokenP3 = "p4j6dFq3qqI";
	public static String tokenP4 = "uT08VRW6rEU";
	public static String tokenP5 = "k5wlAAXa3qo";
	public static String tokenP6 = "1vX7DHlMyOo";
	public static String tokenP7 = "bUDYt_J4498";
	
	public static String tokenQ = "4h8Kr1iYGqs";
	public static String tokenQ0 = "GvXwMoOGGiE";
	public static String tokenQ1 = "sp28oU5Iiac";
	public static String tokenQ2 = "XNRm_ZTxCRw";
	public static String tokenQ3 = "JKTRBMU9iHI";
	public static String tokenQ4 = "OaSPOaoKvGY";
	public static String tokenQ5 = "erjndO7ftHo";
	public static String tokenQ6 = "1KuN8DEI60E";
	public static String tokenQ7 = "wlDu9uuScaU";
	
	public static String tokenR = "47MsLuknI1w";
	public static String tokenR0 = "R99ADR9aIxI";
	public static String tokenR1 = "-5gda_AtYeU";
	public static String tokenR2 = "29NuIZtT1N4";
	public static String tokenR3 = "HPZ-aQS5V80";
	/**
	 * Aliased four ways: StringTokenD3M7_03_05, TOKEN_KETT_24, kett24 and tokenKett24. Changing
	 * this literal in source changes all four, because each copies this field when the class
	 * initializes.
	 */
	public static String tokenR4 = "R_djLkhF6tw";
	public static String tokenR5 = "dRaHulmPaIw";
	public static String tokenR6 = "bbwHnc35guY";
	public static String tokenR7 = "_pKAqSFjRqw";
	
	public static String tokenS = "Gd_n6VHpwJQ";
	public static String tokenS0 = "gcFTKTqT-1Y";
	public static String tokenS1 = "gN1D94Ef8ME";
	public static String tokenS2 = "YffCgUC4PmA";
	public static String tokenS3 = "XmyNFtGL65s";
	public static String tokenS4 = "EAND_VUyWZ4";
	public static String tokenS5 = "_5WvTP5WjAU";
	public static String tokenS6 = "wh105gSfmVI";
	public static String tokenS7 = "LzzUqBlR7tw";
	
	public static String tokenT = "udBYUk9Hyro";
	public static String tokenT0 = "sMMFQFeQhh8";
	public static String tokenT1 = "CpBV6pFicXs";
	public static String tokenT2 = "_q5NJU4oHBg";
	public static String tokenT3 = "YI9U3RAYfxY";
	public static String tokenT4 = "ohQh3DSqkUs";
	public static String tokenT5 = "lBXWIkN6luU";
	public static String tokenT6 = "IOi_UpRf5a4";
	public static String tokenT7 = "09T3wsLp_1s";
	
	public static String tokenU = "D7rwphgy1kY";
	public static String tokenU0 = "eEH107-AsGI";
	public static String tokenU1 = "THWOmmaZbug";
	public static String tokenU2 = "2guBbgmktng";
	public static String tokenU3 = "piCjg4ehVIc";
	public static String tokenU4 = "5tIa5GDTtww";
	public static String tokenU5 = "jAHQwqwVdZI";
	public static String tokenU6 = "66fminpAxmw";
	public static String tokenU7 = "wUlv0rfsT78";
	
	public static String tokenV = "8BLeDR1QCwc";
	public static String tokenV0 = "v_vhmbfQRcE";
	public static String tokenV1 = "yuGOh58qSu0";
	public static String tokenV2 = "0bPqzcyXVSA";
	public static String tokenV3 = "oPPdyAa4hYw";
	public static String tokenV4 = "C3wArNwv0sg";
	public static String tokenV5 = "JCQNNF6kf8Q";
	public static String tokenV6 = "WNcOTAtM6n4";
	public static String tokenV7 = "cIzemHlgp4c";
	
	public static String tokenW = "P7nsub4t6AE";
	public static String tokenW0 = "zZxMxLtjVgI";
	public static String tokenW1 = "6yqLkZbxQzc";
	public static String tokenW2 = "y3KweSjviAM";
	public static String tokenW3 = "RaumIfH3KbI";
	public static String tokenW4 = "lcEJo4Y-Qeg";
	public static String tokenW5 = "zs5VrAdyi3o";
	public static String tokenW6 = "llKOsz8iqDg";
	public static String tokenW7 = "AwKghITghe0";
	
	public static String tokenX = "ZCYXlIwMCVw";
	public static String tokenX0 = "qWGC6RQJqGk";
	public static String tokenX1 = "mAmGvYBPGTQ";
	public static String tokenX2 = "59n3lbvW070";
	public static String tokenX3 = "v8bm_2acpD0";
	public static String tokenX4 = "y3GP6njsw4w";
	public static String tokenX5 = "09YPaqGqGPE";
	public static String tokenX6 = "jgL64QfouPQ";
	public static String tokenX7 = "gO6P1Hv2d3c";
	
	public static String tokenY = "_GCwqq-gKc4";
	public static String tokenY0 = "DILcloQLjns";
	public static String tokenY1 = "4G_cnf3oEUk";
	public static String tokenY2 = "N0fvucSDCZw";
	public static String tokenY3 = "SW9u2KgvBgw";
	public static String tokenY4 = "EQpWi6POIj4";
	public static String tokenY5 = "F9B12f05Ygg";
	public static String tokenY6 = "PpHk_idgmws";
	public static String tokenY7 = "6glODoed6z0";
	
	public static String tokenZ = "E0H8ps7zvb8";
	public static String tokenZ0 = "ee5gWZl_jPw";
	public static String tokenZ1 = "DtLXSt0iyjA";
	public static String tokenZ2 = "AnsWDdjD-PY";
	public static String tokenZ3 = "tTOwyNQGJ0g";
	/**
	 * Last index-4 field of the first series, read by tokenKett32 (7 plus 25) as well as
	 * TOKEN_KETT_32 and kett32. The Kett numbering resumes in the second series at tokenKett33,
	 * from tokenLowerA5.
	 */
	public static String tokenZ4 = "otxeIcC_p9s";
	public static String tokenZ5 = "gU8Px7u6HDo";
	public static String tokenZ6 = "UH_BNBmGvnc";
	public static String tokenZ7 = "2_nIrlEWNxA";
	
	///////////////////////////////
	//LOWER CASE tokens
	//////////////////////////////
	public static String tokenLowerA = "qcRAk5ydfu0";
	/**
	 * Begins the second series at index 0. Groups A to N here run from the base field to index 8,
	 * ten fields each, while groups O to Z stop at index 7, nine each, for 248 fields in all.
	 * Despite the Lower names, the literals mix upper and lower case just as in the first series.
	 * Aliased index-0 fields feed TOKEN_Z or tokenZ names numbered 53 plus the letter position, so
	 * this field gives TOKEN_Z53 and tokenLowerZ0 gives TOKEN_Z78.
	 */
	public static String tokenLowerA0 = "aKRixbyS1wE";
	public static String tokenLowerA1 = "Yas0kF33MVE";
	public static String tokenLowerA2 = "d5MZ8qV73pU";
	public static String tokenLowerA3 = "fpp2drUntHc";
	/**
	 * Where index 4 from A to T has an alias, it is an Mbalon name numbered 44 plus the letter
	 * position. A gives TOKEN_MBALON_44, K at 10 gives tokenMbalon54, and T gives tokenMbalon63.
	 * From U to Z, index 4 feeds tokenKett01 to tokenKett06 instead.
	 */
	public static String tokenLowerA4 = "Opk1e1CjZj8";
	/**
	 * Index 5 throughout this series feeds Kett names numbered 33 plus the letter position. A
	 * gives tokenKett33 and Z gives tokenKett58, continuing right after tokenKett32 of the first
	 * series.
	 */
	public static String tokenLowerA5 = "va8t42M8tfc";
	/**
	 * Index 6 feeds Swiss names from 25 at A. This field is also read by the two-character alias
	 * a6, which holds the same reference as tokenSwiss25.
	 */
	public static String tokenLowerA6 = "ru_GkDxT5F8";
	public static String tokenLowerA7 = "UzcNo31MqDY";
	/**
	 * Index 8 exists only in groups A to N. Each such field feeds a tokenBosu alias numbered 53
	 * plus the letter position, ending with tokenBosu66 from tokenLowerN8.
	 */
	public static String tokenLowerA8 = "uDb1p5C4UhI";
	
	/**
	 * An aliased base field of this series feeds a TOKEN_Z or tokenZ name numbered one more than
	 * the letter position. So B gives tokenZ02, O gives both TOKEN_Z15 and tokenZ15, and W at 22
	 * gives tokenZ23.
	 */
	public static String tokenLowerB = "sNKyT22Drak";
	public static String tokenLowerB0 = "8ZT4m47m0bU";
	public static String tokenLowerB1 = "iZVyrm-bR1Y";
	public static String tokenLowerB2 = "1IJZq3W32Dw";
	public static String tokenLowerB3 = "VqF2AGjUrUM";
	public static String tokenLowerB4 = "EqkaamSfFaI";
	public static String tokenLowerB5 = "-ftlLDp13LA";
	public static String tokenLowerB6 = "mXSA74Mqv8Y";
	/**
	 * Index 7 from B onward feeds tokenBosu names starting at 01, in letter order. This is the low
	 * end of the Bosu range; its upper numbers, 27 to 66, come from the first series and from
	 * index 8.
	 */
	public static String tokenLowerB7 = "2sv9fqEAeCM";
	public static String tokenLowerB8 = "e0bbEoUb2R0";
	
	public static String tokenLowerC = "x08sjIS7Q-Y";
	public static String tokenLowerC0 = "yadSyxuu0DA";
	public static String tokenLowerC1 = "eN2tcXLjP0w";
	public static String tokenLowerC2 = "ln7hxwKSUqw";
	public static String tokenLowerC3 = "nrLfYc5TPR0";
	public static String tokenLowerC4 = "kxUM8agAGB4";
	public static String tokenLowerC5 = "ZBYAWsCqz9w";
	public static String tokenLowerC6 = "Hmu0rNLuclA";
	public static String tokenLowerC7 = "9DD8uwoHBtI";
	public static String tokenLowerC8 = "3z1T8MZHpFk";
	
	public static String tokenLowerD = "Y7G1Vp_f314";
	public static String tokenLowerD0 = "PefclAK8zFk";
	public static String tokenLowerD1 = "zKWQrkvFf54";
	public static String tokenLowerD2 = "Xwr91DKy9-k";
	public static String tokenLowerD3 = "FpveTxWbGhE";
	public static String tokenLowerD4 = "kEmmDNHisTc";
	public static String tokenLowerD5 = "LhvfOnaKiOI";
	public static String tokenLowerD6 = "vyieoC0NfDQ";
	public static String tokenLowerD7 = "QIMWmt8okAg";
	public static String tokenLowerD8 = "PmTucDdhwKQ";
	
	public static String tokenLowerE = "nRtDrd__ibI";
	public static String tokenLowerE0 = "MqFVcLfKbnI";
	public static String tokenLowerE1 = "DZ3IEME3gsA";
	public static String tokenLowerE2 = "yId9RrCS2aM";
	public static String tokenLowerE3 = "5WaCh0dWaog";
	public static String tokenLowerE4 = "jvu58KllOUc";
	public static String tokenLowerE5 = "P1mq8oUlP-s";
	public static String tokenLowerE6 = "Jjgr_44qV6w";
	public static String tokenLowerE7 = "u8uXMCe-sLA";
	public static String tokenLowerE8 = "1EdBkNZKLDQ";
	
	public static String tokenLowerF = "setxD5B4_Sk";
	public static String tokenLowerF0 = "OSR8Vqetjc8";
	public static String tokenLowerF1 = "ydIw8LBEdWA";
	public static String tokenLowerF2 = "ab16DE8igYM";
	public static String tokenLowerF3 = "DALc8AffrcU";
	public static String tokenLowerF4 = "xd_4-zL1ONY";
	public static String tokenLowerF5 = "jydCIH1X5eY";
	public static String tokenLowerF6 = "ORlR4pvdBws";
	public static String tokenLowerF7 = "d29XOYvTxKg";
	public static String tokenLowerF8 = "14OoL5-JxrE";
	
	public static String tokenLowerG = "HPfyY8XATxo";
	public static String tokenLowerG0 = "diViHOkOZyg";
	public static String tokenLowerG1 = "ovXTARl9d9w";
	public static String tokenLowerG2 = "v72avoBpAAE";
	public static String tokenLowerG3 = "-xMzohMglhE";
	public static String tokenLowerG4 = "SNzSTI2iB-4";
	public static String tokenLowerG5 = "qLWOZBXJqhE";
	public static String tokenLowerG6 = "YahRwMmUJoI";
	public static String tokenLowerG7 = "Wu0vnGHMt_s";
	public static String tokenLowerG8 = "B9vPhuhUXSw";
	
	public static String tokenLowerH = "OzBfHyk3uvc";
	public static String tokenLowerH0 = "dfI5p6mjDFo";
	public static String tokenLowerH1 = "tY2H-5ohi9Q";
	public static String tokenLowerH2 = "5zN8G0CuqrY";
	public static String tokenLowerH3 = "y9CvNbTJ2pU";
	public static String tokenLowerH4 = "9o3HU8W5dLU";
	public static String tokenLowerH5 = "fTQqM4mvUCE";
	public static String tokenLowerH6 = "lEyFzUkxfhg";
	public static String tokenLowerH7 = "YLPrJUJ2meI";
	public static String tokenLowerH8 = "D2gkF-mKogU";
	
	public static String tokenLowerI = "L-LGD9r77wg";
	public static String tokenLowerI0 = "KM56YRZ-RJ8";
	public static String tokenLowerI1 = "UVK4SjvDoQY";
	public static String tokenLowerI2 = "8XToAM3I8YE";
	public static String tokenLowerI3 = "3Vhr5OOcO94";
	public static String tokenLowerI4 = "OqKWEI0jHHM";
	public static String tokenLowerI5 = "9vhHh_nJ2r8";
	public static String tokenLowerI6 = "7E11BbxvNGo";
	public static String tokenLowerI7 = "QSGYfqRPZvI";
	public static String tokenLowerI8 = "MvW6vScCq8k";
	
	public static String tokenLowerJ = "dCf5YExPDwE";
	public static String tokenLowerJ0 = "8bOE-awwvdc";
	public static String tokenLowerJ1 = "uyuu4ur-XpY";
	public static String tokenLowerJ2 = "DpvzSmVCPJ4";
	/**
	 * Index 3 from J onward feeds Mbalon names numbered as the letter position minus 8. J at
	 * position 9 gives tokenMbalon01, T at 19 gives TOKEN_MBALON_11, and Y at 24 gives
	 * TOKEN_MBALON_16.
	 */
	public static String tokenLowerJ3 = "qHCdNeQkNxE";
	public static String tokenLowerJ4 = "Qz5-BXdDWio";
	public static String tokenLowerJ5 = "3df10cgkp6g";
	public static String tokenLowerJ6 = "dhmoHAvAFqI";
	public static String tokenLowerJ7 = "iVV3vW3__vY";
	public static String tokenLowerJ8 = "h21gcGW5yN8";
	
	public static String tokenLowerK = "FgA3zq0ygXE";
	public static String tokenLowerK0 = "W-whbDygCLM";
	public static String tokenLowerK1 = "Kktue1_MVGs";
	public static String tokenLowerK2 = "R4repvKqAmw";
	public static String tokenLowerK3 = "Yyz0_0rijLc";
	public static String tokenLowerK4 = "6r_4u8QrGWk";
	public static String tokenLowerK5 = "5yFAUd6YD6k";
	public static String tokenLowerK6 = "KYQY4hhXC3s";
	public static String tokenLowerK7 = "XynVwvYQ3ak";
	public static String tokenLowerK8 = "IJl9TllOw1Q";
	
	public static String tokenLowerL = "voRLqCVuFsA";
	public static String tokenLowerL0 = "kJTcAzsC1Go";
	public static String tokenLowerL1 = "qov1p-z9yMs";
	public static String tokenLowerL2 = "UcHjuKvs_WY";
	public static String tokenLowerL3 = "7TM-cpUdHyQ";
	public static String tokenLowerL4 = "xK-iBtwj4QU";
	public static String tokenLowerL5 = "I0KBw39joxQ";
	public static String tokenLowerL6 = "AZe_P-tnQm4";
	public static String tokenLowerL7 = "omhK71P2EU4";
	public static String tokenLowerL8 = "_qfxm_LpNv4";
	
	public static String tokenLowerM = "GdptS7IsEnQ";
	public static String tokenLowerM0 = "BCW8kgr8D9c";
	public static String tokenLowerM1 = "ervY4lkMtCk";
	public static String tokenLowerM2 = "J4bK1WX5Sn8";
	public static String tokenLowerM3 = "LNQmm6sSkrQ";
	public static String tokenLowerM4 = "Rp8DGtOPyjw";
	public static String tokenLowerM5 = "fb4CQzTxfHc";
	public static String tokenLowerM6 = "sd3r3jLIyIc";
	public static String tokenLowerM7 = "Zr-GIk9CO0k";
	public static String tokenLowerM8 = "BKwlEiSAOws";
	
	public static String tokenLowerN = "mb20Un3wPSY";
	public static String tokenLowerN0 = "DAgKBDxyKpc";
	public static String tokenLowerN1 = "V5vSCrZca9A";
	public static String tokenLowerN2 = "9NIxbrYrH_M";
	public static String tokenLowerN3 = "_J7tNyyH3ho";
	public static String tokenLowerN4 = "JCJlacErimQ";
	public static String tokenLowerN5 = "1P_aJ5SYO1M";
	public static String tokenLowerN6 = "SEQi84HiIsE";
	public static String tokenLowerN7 = "Sf9LqTqC9Sw";
	public static String tokenLowerN8 = "buOlMkA-f5w";
	
	/**
	 * First group of this series with no index-8 field, so the Bosu run fed by index 8 stops at N.
	 * Its index 6 still feeds Swiss names and its index 5 feeds Kett names, as in the groups
	 * before it.
	 */
	public static String tokenLowerO = "SzlE8B9SV6U";
	public static String tokenLowerO0 = "mW9Pqq1JOgg";
	public static String tokenLowerO1 = "7e3JrYVCCVI";
	public static String tokenLowerO2 = "B2yJa7jkdio";
	public static String tokenLowerO3 = "t6cMrvKTZG0";
	public static String tokenLowerO4 = "LyifdIu5xaI";
	public static String tokenLowerO5 = "6jr0wSH1QXo";
	public static String tokenLowerO6 = "kiYTHIWcJGQ";
	public static String tokenLowerO7 = "b_GiB3x-hG0";
	
	public static String tokenLowerP = "Nevs3w-r_bs";
	public static String tokenLowerP0 = "ZOJA0dN1yUw";
	public static String tokenLowerP1 = "xW8eKwn_tbY";
	public static String tokenLowerP2 = "lYd94d2m5gI";
	public static String tokenLowerP3 = "gmP5nGgdU3g";
	public static String tokenLowerP4 = "QdDDtf70zU4";
	public static String tokenLowerP5 = "HryfzaDi9Vc";
	public static String tokenLowerP6 = "V6HGsgeLkvo";
	public static String tokenLowerP7 = "ylBmrTyQ71w";
	
	public static String tokenLowerQ = "mDIeogZ8SYQ";
	public static String tokenLowerQ0 = "KgbXYG50FC0";
	public static String tokenLowerQ1 = "nbjVR-l42RY";
	public static String tokenLowerQ2 = "7miqY1W_ZjU";
	public static String tokenLowerQ3 = "apL1BuPhDGU";
	public static String tokenLowerQ4 = "W7HFT-kYSXA";
	public static String tokenLowerQ5 = "-7VhctSMwGs";
	public static String tokenLowerQ6 = "xgb7I-PFq6U";
	public static String tokenLowerQ7 = "ZOeVw-opFFk";
	
	public static String tokenLowerR = "2lynchmmi9k";
	public static String tokenLowerR0 = "loYlX3awwt0";
	public static String tokenLowerR1 = "odv9Dx2dkv0";
	public static String tokenLowerR2 = "sq0FZ8gnYFQ";
	public static String tokenLowerR3 = "Wn5HoOIDfn0";
	public static String tokenLowerR4 = "cqwajCIqxsQ";
	public static String tokenLowerR5 = "xB0X1wKGfUA";
	public static String tokenLowerR6 = "iZyPjx0K3E4";
	public static String tokenLowerR7 = "IIpX6E_dcRo";
	
	public static String tokenLowerS = "huQF5U68EGE";
	public static String tokenLowerS0 = "oJr-W97tVWc";
	public static String tokenLowerS1 = "F1190s7XwEc";
	public static String tokenLowerS2 = "0aRbOMZD0CM";
	public static String tokenLowerS3 = "Lqv59R6-mNg";
	public static String tokenLowerS4 = "60LFkNniqrY";
	public static String tokenLowerS5 = "VZC7FGWsfo8";
	public static String tokenLowerS6 = "PMlCDvkqNi4";
	public static String tokenLowerS7 = "in_AcFGTsI4";
	
	public static String tokenLowerT = "cGd6TOb4q1I";
	public static String tokenLowerT0 = "WG-n88Uwyls";
	public static String tokenLowerT1 = "pkzm1ktbjrc";
	public static String tokenLowerT2 = "5TSZyxa5C6E";
	public static String tokenLowerT3 = "tXH2KpnJhRM";
	public static String tokenLowerT4 = "wTh9DPLG954";
	public static String tokenLowerT5 = "FHQ5o1tNVPg";
	public static String tokenLowerT6 = "RcaQdN1eesQ";
	public static String tokenLowerT7 = "EWLsGM9swqs";
	
	public static String tokenLowerU = "MXCiTkb6AOU";
	public static String tokenLowerU0 = "CfPpScpPQVc";
	public static String tokenLowerU1 = "8iXx4yTqSSU";
	public static String tokenLowerU2 = "iGh0VLj7-vk";
	public static String tokenLowerU3 = "4_RVPfUthas";
	public static String tokenLowerU4 = "2xcJNP3pWNU";
	public static String tokenLowerU5 = "7Ura3yhhMic";
	public static String tokenLowerU6 = "z-aAM0UIitA";
	public static String tokenLowerU7 = "rgDCBcOu_bE";
	
	public static String tokenLowerV = "8DfxDglAL5Y";
	public static String tokenLowerV0 = "RbeZLKiAk50";
	public static String tokenLowerV1 = "l_7_rmnNufQ";
	public static String tokenLowerV2 = "w6BsylXD_jA";
	public static String tokenLowerV3 = "si5wh03tkQg";
	public static String tokenLowerV4 = "46x4hZnHLmM";
	public static String tokenLowerV5 = "8dmGIBhpw-U";
	public static String tokenLowerV6 = "11SFfgjGvG4";
	public static String tokenLowerV7 = "CUQx8Zzb7Xs";
	
	public static String tokenLowerW = "hovRGLJPQtU";
	public static String tokenLowerW0 = "sFNgGBd9M7w";
	public static String tokenLowerW1 = "nUxyg0ewsiE";
	public static String tokenLowerW2 = "8tOrR8wvCLw";
	public static String tokenLowerW3 = "LBxdmqCCYqA";
	public static String tokenLowerW4 = "RVzNBEftHT0";
	public static String tokenLowerW5 = "NvVKX4EHYUs";
	public static String tokenLowerW6 = "EHquGc9Psuo";
	public static String tokenLowerW7 = "4An8CpQb92k";
	
	public static String tokenLowerX = "Dimhm8K_8T0";
	public static String tokenLowerX0 = "5P_54Ds7-D4";
	public static String tokenLowerX1 = "eDT5JzUUG2M";
	public static String tokenLowerX2 = "kxjVfecBkgk";
	public static String tokenLowerX3 = "RkhBQkiezoY";
	public static String tokenLowerX4 = "Ob9OM8py4J8";
	public static String tokenLowerX5 = "qzUGMhjs1pM";
	public static String tokenLowerX6 = "Ru7mjbhIggg";
	public static String tokenLowerX7 = "k4GrUgfeSfo";
	
	public static String tokenLowerY = "5aByLdI89G0";
	public static String tokenLowerY0 = "1uZfCPPS5Hk";
	public static String tokenLowerY1 = "iM2L31xZQzk";
	public static String tokenLowerY2 = "NUz54yGW9to";
	public static String tokenLowerY3 = "sY0GxkIIKQM";
	public static String tokenLowerY4 = "KsIFlhezicc";
	public static String tokenLowerY5 = "esr0DEh3W8A";
	public static String tokenLowerY6 = "rSBsZGJFrRY";
	public static String tokenLowerY7 = "QaGOeiQqWRM";
	
	public static String tokenLowerZ = "G0eYxz1su6s";
	public static String tokenLowerZ0 = "P4JLDGwpY1w";
	public static String tokenLowerZ1 = "lVppBtRRcnA";
	public static String tokenLowerZ2 = "9NuI7mUyGW8";
	public static String tokenLowerZ3 = "5dSq3DNrrb8";
	public static String tokenLowerZ4 = "2J0cM8YEQDU";
	public static String tokenLowerZ5 = "hu24QdWiW2g";
	public static String tokenLowerZ6 = "9g2snO2Jmnc";
	/**
	 * Last base field and source of tokenBosu26, the final alias. Every alias reads a field
	 * declared above it, so a new base field can be appended here as long as any alias of it is
	 * declared further down.
	 */
	public static String tokenLowerZ7 = "w545WUyUQbg";

	/**
	 * Other names that callers use for the tokens above, each naming the exercise (or the
	 * ExerciseImageUrls field) whose video the token is. Each one reads the field it stands for.
	 */
	public static String TOKEN_Z79 = tokenA0;
	/**
	 * Each alias is a plain static initializer that copies the current reference of its source
	 * when this declaration runs. Java runs these initializers in textual order, so the source
	 * must be declared above; a simple-name forward reference here would not compile. Reassigning
	 * tokenA3 later leaves this field and tokenMbalon18 holding the old value.
	 */
	public static String TOKEN_MBALON_18 = tokenA3;
	/**
	 * Holds the same reference as TOKEN_MBALON_18. In every pair below where an upper-snake and a
	 * camel spelling share a family and number, both copy one source.
	 */
	public static String tokenMbalon18 = tokenA3;
	/**
	 * The tokenKett numbers cover 01 to 60, each once. 07 to 32 come from index 4 of the first
	 * series, and 33 to 58 from index 5 of the second. 59 and 60 come from tokenA5 and tokenB5,
	 * and 01 to 06 from index 4 of U to Z in the second series.
	 */
	public static String tokenKett07 = tokenA4;
	/**
	 * Each StringTokenD3M7_03_nn alias copies a field that also has a tokenKett alias, but under a
	 * different number: 29 here against tokenKett59, and 04 against tokenKett13 at tokenG4. Its
	 * numbers 07 to 28 follow index 5 of the second series in letter order from tokenLowerD5.
	 * Numbers 01 to 03 are taken from index 4 of X, Y and Z in that series.
	 */
	public static String StringTokenD3M7_03_29 = tokenA5;
	public static String TOKEN_KETT_59 = tokenA5;
	public static String tokenKett59 = tokenA5;
	public static String tokenSwiss52 = tokenA6;
	public static String tokenBosu27 = tokenA7;
	public static String tokenZ28 = tokenB;
	public static String tokenZ80 = tokenB0;
	public static String TOKEN_MBALON_19 = tokenB3;
	public static String tokenMbalon19 = tokenB3;
	public static String tokenKett08 = tokenB4;
	public static String StringTokenD3M7_03_30 = tokenB5;
	public static String TOKEN_KETT_60 = tokenB5;
	public static String tokenKett60 = tokenB5;
	public static String tokenTrx01 = tokenB6;
	public static String tokenBosu28 = tokenB7;
	public static String tokenKett09 = tokenC4;
	public static String tokenSwiss01 = tokenC5;
	public static String tokenTrx02 = tokenC6;
	public static String tokenBosu29 = tokenC7;
	/**
	 * Aliases are ordered by source field, a letter at a time and by index within each letter, not
	 * by alias name. Finding a given family number therefore means scanning the whole block or
	 * applying that family's position rule.
	 */
	public static String TOKEN_Z82 = tokenD0;
	public static String tokenBandas01 = tokenD2;
	public static String tokenMbalon21 = tokenD3;
	public static String tokenKett10 = tokenD4;
	public static String tokenSwiss02 = tokenD5;
	public static String tokenTrx03 = tokenD6;
	public static String tokenBosu30 = tokenD7;
	public static String tokenBandas02 = tokenE2;
	public static String TOKEN_MBALON_22 = tokenE3;
	public static String tokenMbalon22 = tokenE3;
	public static String tokenKett11 = tokenE4;
	/**
	 * SWISS_nn and swissnn appear in this section only beside a tokenSwissnn of the same source,
	 * so all three spellings of one number share one reference.
	 */
	public static String SWISS_03 = tokenE5;
	public static String swiss03 = tokenE5;
	public static String tokenSwiss03 = tokenE5;
	public static String tokenTrx04 = tokenE6;
	public static String tokenBosu31 = tokenE7;
	public static String TOKEN_Z84 = tokenF0;
	public static String TOKEN_MBALON_23 = tokenF3;
	public static String tokenMbalon23 = tokenF3;
	public static String tokenKett12 = tokenF4;
	public static String SWISS_04 = tokenF5;
	public static String swiss04 = tokenF5;
	public static String tokenSwiss04 = tokenF5;
	public static String tokenTrx05 = tokenF6;
	public static String tokenBosu32 = tokenF7;
	/**
	 * tokenG and tokenLowerK2 hold one literal, so TOKEN_Z33 also equals tokenLowerK2 once the
	 * class is initialized.
	 */
	public static String TOKEN_Z33 = tokenG;
	public static String TOKEN_Z85 = tokenG0;
	public static String tokenBandas04 = tokenG2;
	public static String TOKEN_MBALON_24 = tokenG3;
	public static String tokenMbalon24 = tokenG3;
	public static String StringTokenD3M7_03_04 = tokenG4;
	public static String TOKEN_KETT_13 = tokenG4;
	public static String kett13 = tokenG4;
	public static String tokenKett13 = tokenG4;
	public static String SWISS_05 = tokenG5;
	public static String swiss05 = tokenG5;
	public static String tokenSwiss05 = tokenG5;
	public static String tokenTrx06 = tokenG6;
	public static String tokenBosu33 = tokenG7;
	public static String tokenZ34 = tokenH;
	public static String tokenZ86 = tokenH0;
	public static String tokenBandas05 = tokenH2;
	public static String TOKEN_MBALON_25 = tokenH3;
	public static String tokenMbalon25 = tokenH3;
	public static String tokenKett14 = tokenH4;
	public static String tokenSwiss06 = tokenH5;
	public static String tokenTrx07 = tokenH6;
	public static String tokenBosu34 = tokenH7;
	public static String TOKEN_Z87 = tokenI0;
	public static String tokenBandas06 = tokenI2;
	public static String TOKEN_MBALON_26 = tokenI3;
	public static String tokenMbalon26 = tokenI3;
	public static String kett15 = tokenI4;
	public static String tokenKett15 = tokenI4;
	public static String tokenSwiss07 = tokenI5;
	public static String tokenTrx08 = tokenI6;
	public static String tokenBosu35 = tokenI7;
	public static String tokenZ88 = tokenJ0;
	public static String TOKEN_MBALON_27 = tokenJ3;
	public static String tokenMbalon27 = tokenJ3;
	public static String tokenKett16 = tokenJ4;
	public static String tokenSwiss08 = tokenJ5;
	public static String tokenTrx09 = tokenJ6;
	public static String tokenBosu36 = tokenJ7;
	public static String tokenZ37 = tokenK;
	public static String tokenZ89 = tokenK0;
	public static String tokenMbalon28 = tokenK3;
	public static String tokenKett17 = tokenK4;
	public static String SWISS_09 = tokenK5;
	public static String swiss09 = tokenK5;
	public static String tokenSwiss09 = tokenK5;
	public static String tokenTrx10 = tokenK6;
	public static String tokenBosu37 = tokenK7;
	public static String TOKEN_Z90 = tokenL0;
	public static String tokenBandas09 = tokenL2;
	public static String tokenMbalon29 = tokenL3;
	public static String tokenKett18 = tokenL4;
	public static String tokenSwiss10 = tokenL5;
	public static String tokenTrx11 = tokenL6;
	public static String tokenBosu38 = tokenL7;
	public static String TOKEN_Z39 = tokenM;
	public static String tokenZ91 = tokenM0;
	public static String tokenBandas10 = tokenM2;
	public static String tokenMbalon30 = tokenM3;
	public static String tokenKett19 = tokenM4;
	public static String tokenSwiss11 = tokenM5;
	public static String tokenTrx12 = tokenM6;
	public static String tokenBosu39 = tokenM7;
	public static String tokenZ40 = tokenN;
	public static String tokenBandas11 = tokenN2;
	public static String tokenMbalon31 = tokenN3;
	public static String TOKEN_KETT_20 = tokenN4;
	public static String tokenKett20 = tokenN4;
	public static String tokenSwiss12 = tokenN5;
	public static String tokenTrx13 = tokenN6;
	public static String tokenBosu40 = tokenN7;
	public static String tokenZ93 = tokenO0;
	public static String tokenBandas12 = tokenO2;
	public static String TOKEN_MBALON_32 = tokenO3;
	public static String tokenMbalon32 = tokenO3;
	public static String TOKEN_KETT_21 = tokenO4;
	public static String tokenKett21 = tokenO4;
	public static String tokenSwiss13 = tokenO5;
	public static String tokenTrx14 = tokenO6;
	public static String tokenBosu41 = tokenO7;
	public static String tokenBandas13 = tokenP2;
	public static String tokenMbalon33 = tokenP3;
	public static String tokenKett22 = tokenP4;
	public static String tokenSwiss14 = tokenP5;
	public static String tokenTrx15 = tokenP6;
	public static String tokenBosu42 = tokenP7;
	public static String tokenMbalon34 = tokenQ3;
	public static String TOKEN_KETT_23 = tokenQ4;
	public static String tokenKett23 = tokenQ4;
	/**
	 * The bare name Q5 copies tokenQ5 next to SWISS_15, swiss15 and tokenSwiss15, giving four
	 * names for one reference. R5 and Z5 below follow the same shape with their own index-5
	 * fields.
	 */
	public static String Q5 = tokenQ5;
	public static String SWISS_15 = tokenQ5;
	public static String swiss15 = tokenQ5;
	public static String tokenSwiss15 = tokenQ5;
	public static String tokenTrx16 = tokenQ6;
	public static String tokenBosu43 = tokenQ7;
	public static String tokenBandas15 = tokenR2;
	public static String tokenMbalon35 = tokenR3;
	public static String StringTokenD3M7_03_05 = tokenR4;
	public static String TOKEN_KETT_24 = tokenR4;
	public static String kett24 = tokenR4;
	public static String tokenKett24 = tokenR4;
	public static String R5 = tokenR5;
	public static String SWISS_16 = tokenR5;
	public static String swiss16 = tokenR5;
	public static String tokenSwiss16 = tokenR5;
	public static String tokenTrx17 = tokenR6;
	public static String tokenBosu44 = tokenR7;
	public static String TOKEN_Z45 = tokenS;
	public static String tokenBandas16 = tokenS2;
	public static String tokenMbalon36 = tokenS3;
	public static String TOKEN_KETT_25 = tokenS4;
	public static String kett25 = tokenS4;
	public static String tokenKett25 = tokenS4;
	public static String SWISS_17 = tokenS5;
	public static String swiss17 = tokenS5;
	public static String tokenSwiss17 = tokenS5;
	public static String tokenTrx18 = tokenS6;
	public static String tokenBosu45 = tokenS7;
	public static String TOKEN_Z46 = tokenT;
	public static String tokenBandas17 = tokenT2;
	public static String tokenMbalon37 = tokenT3;
	public static String TOKEN_KETT_26 = tokenT4;
	public static String kett26 = tokenT4;
	public static String tokenKett26 = tokenT4;
	public static String SWISS_18 = tokenT5;
	public static String swiss18 = tokenT5;
	public static String tokenSwiss18 = tokenT5;
	public static String tokenTrx19 = tokenT6;
	public static String tokenBosu46 = tokenT7;
	public static String TOKEN_Z47 = tokenU;
	public static String tokenBandas18 = tokenU2;
	public static String tokenMbalon38 = tokenU3;
	public static String kett27 = tokenU4;
	public static String tokenKett27 = tokenU4;
	public static String SWISS_19 = tokenU5;
	public static String swiss19 = tokenU5;
	public static String tokenSwiss19 = tokenU5;
	public static String tokenTrx20 = tokenU6;
	public static String tokenBosu47 = tokenU7;
	public static String TOKEN_Z48 = tokenV;
	public static String tokenZ100 = tokenV0;
	public static String tokenBandas19 = tokenV2;
	public static String tokenMbalon39 = tokenV3;
	public static String kett28 = tokenV4;
	public static String tokenKett28 = tokenV4;
	public static String tokenSwiss20 = tokenV5;
	public static String tokenTrx21 = tokenV6;
	public static String tokenBosu48 = tokenV7;
	public static String TOKEN_Z49 = tokenW;
	public static String tokenZ49 = tokenW;
	public static String tokenZ101 = tokenW0;
	public static String tokenBandas20 = tokenW2;
	public static String TOKEN_MBALON_40 = tokenW3;
	public static String tokenMbalon40 = tokenW3;
	public static String kett29 = tokenW4;
	public static String tokenKett29 = tokenW4;
	public static String tokenSwiss21 = tokenW5;
	public static String tokenTrx22 = tokenW6;
	public static String tokenBosu49 = tokenW7;
	public static String TOKEN_Z50 = tokenX;
	public static String tokenZ50 = tokenX;
	public static String TOKEN_MBALON_41 = tokenX3;
	public static String tokenMbalon41 = tokenX3;
	public static String TOKEN_KETT_30 = tokenX4;
	public static String kett30 = tokenX4;
	public static String tokenKett30 = tokenX4;
	public static String tokenSwiss22 = tokenX5;
	public static String tokenTrx23 = tokenX6;
	public static String tokenBosu50 = tokenX7;
	public static String TOKEN_Z51 = tokenY;
	public static String TOKEN_MBALON_42 = tokenY3;
	public static String tokenMbalon42 = tokenY3;
	public static String StringTokenD3M7_03_06 = tokenY4;
	public static String TOKEN_KETT_31 = tokenY4;
	public static String tokenKett31 = tokenY4;
	public static String tokenSwiss23 = tokenY5;
	public static String tokenTrx24 = tokenY6;
	public static String tokenBosu51 = tokenY7;
	public static String tokenBandas23 = tokenZ2;
	public static String TOKEN_MBALON_43 = tokenZ3;
	public static String tokenMbalon43 = tokenZ3;
	public static String TOKEN_KETT_32 = tokenZ4;
	public static String kett32 = tokenZ4;
	public static String tokenKett32 = tokenZ4;
	public static String SWISS_24 = tokenZ5;
	public static String Z5 = tokenZ5;
	public static String swiss24 = tokenZ5;
	public static String tokenSwiss24 = tokenZ5;
	public static String tokenTrx25 = tokenZ6;
	public static String tokenBosu52 = tokenZ7;
	/**
	 * From here the sources switch to the second series. The families carry on their numbering
	 * from where the first series left off: for example, tokenBosu53 follows tokenBosu52 and
	 * tokenTrx26 follows tokenTrx25.
	 */
	public static String TOKEN_Z53 = tokenLowerA0;
	public static String tokenZ105 = tokenLowerA1;
	public static String tokenBandas24 = tokenLowerA3;
	public static String TOKEN_MBALON_44 = tokenLowerA4;
	public static String tokenMbalon44 = tokenLowerA4;
	public static String TOKEN_KETT_33 = tokenLowerA5;
	public static String kett33 = tokenLowerA5;
	public static String tokenKett33 = tokenLowerA5;
	/**
	 * Two-character alias of tokenLowerA6, just as b6 is of tokenLowerB6. Each sits beside the
	 * tokenSwiss alias of the same source.
	 */
	public static String a6 = tokenLowerA6;
	public static String tokenSwiss25 = tokenLowerA6;
	public static String tokenTrx26 = tokenLowerA7;
	public static String tokenBosu53 = tokenLowerA8;
	public static String tokenZ02 = tokenLowerB;
	public static String tokenZ54 = tokenLowerB0;
	public static String tokenBandas25 = tokenLowerB3;
	public static String tokenMbalon45 = tokenLowerB4;
	public static String kett34 = tokenLowerB5;
	public static String tokenKett34 = tokenLowerB5;
	public static String b6 = tokenLowerB6;
	public static String tokenSwiss26 = tokenLowerB6;
	public static String tokenBosu01 = tokenLowerB7;
	public static String tokenBosu54 = tokenLowerB8;
	public static String tokenZ03 = tokenLowerC;
	public static String tokenZ55 = tokenLowerC0;
	public static String tokenBandas26 = tokenLowerC3;
	public static String TOKEN_MBALON_46 = tokenLowerC4;
	public static String tokenMbalon46 = tokenLowerC4;
	public static String kett35 = tokenLowerC5;
	public static String tokenKett35 = tokenLowerC5;
	public static String tokenSwiss27 = tokenLowerC6;
	public static String tokenBosu02 = tokenLowerC7;
	public static String tokenBosu55 = tokenLowerC8;
	public static String TOKEN_Z04 = tokenLowerD;
	public static String tokenZ56 = tokenLowerD0;
	public static String tokenBandas27 = tokenLowerD3;
	public static String tokenMbalon47 = tokenLowerD4;
	public static String StringTokenD3M7_03_07 = tokenLowerD5;
	public static String TOKEN_KETT_36 = tokenLowerD5;
	public static String kett36 = tokenLowerD5;
	public static String tokenKett36 = tokenLowerD5;
	public static String SWISS_28 = tokenLowerD6;
	public static String swiss28 = tokenLowerD6;
	public static String tokenSwiss28 = tokenLowerD6;
	public static String tokenBosu03 = tokenLowerD7;
	public static String tokenBosu56 = tokenLowerD8;
	public static String TOKEN_Z05 = tokenLowerE;
	public static String tokenBandas28 = tokenLowerE3;
	public static String tokenMbalon48 = tokenLowerE4;
	public static String StringTokenD3M7_03_08 = tokenLowerE5;
	public static String tokenKett37 = tokenLowerE5;
	public static String SWISS_29 = tokenLowerE6;
	public static String swiss29 = tokenLowerE6;
	public static String tokenSwiss29 = tokenLowerE6;
	public static String tokenBosu04 = tokenLowerE7;
	public static String tokenBosu57 = tokenLowerE8;
	public static String TOKEN_Z06 = tokenLowerF;
	public static String tokenBandas29 = tokenLowerF3;
	public static String tokenMbalon49 = tokenLowerF4;
	public static String StringTokenD3M7_03_09 = tokenLowerF5;
	public static String tokenKett38 = tokenLowerF5;
	public static String tokenSwiss30 = tokenLowerF6;
	public static String tokenBosu05 = tokenLowerF7;
	public static String tokenBosu58 = tokenLowerF8;
	public static String tokenZ59 = tokenLowerG0;
	public static String tokenBandas30 = tokenLowerG3;
	public static String tokenMbalon50 = tokenLowerG4;
	public static String StringTokenD3M7_03_10 = tokenLowerG5;
	public static String tokenKett39 = tokenLowerG5;
	public static String tokenSwiss31 = tokenLowerG6;
	public static String tokenBosu06 = tokenLowerG7;
	public static String tokenBosu59 = tokenLowerG8;
	public static String TOKEN_Z08 = tokenLowerH;
	public static String tokenZ08 = tokenLowerH;
	public static String tokenBandas31 = tokenLowerH3;
	public static String tokenMbalon51 = tokenLowerH4;
	public static String StringTokenD3M7_03_11 = tokenLowerH5;
	public static String TOKEN_KETT_40 = tokenLowerH5;
	public static String tokenKett40 = tokenLowerH5;
	public static String tokenSwiss32 = tokenLowerH6;
	public static String tokenBosu07 = tokenLowerH7;
	public static String tokenBosu60 = tokenLowerH8;
	public static String TOKEN_Z09 = tokenLowerI;
	public static String tokenBandas32 = tokenLowerI3;
	public static String tokenMbalon52 = tokenLowerI4;
	public static String StringTokenD3M7_03_12 = tokenLowerI5;
	public static String tokenKett41 = tokenLowerI5;
	public static String SWISS_33 = tokenLowerI6;
	public static String swiss33 = tokenLowerI6;
	public static String tokenSwiss33 = tokenLowerI6;
	public static String tokenBosu08 = tokenLowerI7;
	public static String tokenBosu61 = tokenLowerI8;
	public static String TOKEN_Z10 = tokenLowerJ;
	public static String TOKEN_Z62 = tokenLowerJ0;
	public static String tokenMbalon01 = tokenLowerJ3;
	public static String StringTokenD3M7_03_13 = tokenLowerJ5;
	public static String tokenKett42 = tokenLowerJ5;
	public static String tokenSwiss34 = tokenLowerJ6;
	public static String tokenBosu09 = tokenLowerJ7;
	public static String tokenBosu62 = tokenLowerJ8;
	public static String tokenZ11 = tokenLowerK;
	public static String tokenMbalon02 = tokenLowerK3;
	public static String tokenMbalon54 = tokenLowerK4;
	public static String StringTokenD3M7_03_14 = tokenLowerK5;
	public static String TOKEN_KETT_43 = tokenLowerK5;
	public static String tokenKett43 = tokenLowerK5;
	public static String tokenSwiss35 = tokenLowerK6;
	public static String tokenBosu10 = tokenLowerK7;
	public static String tokenBosu63 = tokenLowerK8;
	public static String TOKEN_Z12 = tokenLowerL;
	public static String TOKEN_MBALON_03 = tokenLowerL3;
	public static String tokenMbalon03 = tokenLowerL3;
	public static String TOKEN_MBALON_55 = tokenLowerL4;
	public static String tokenMbalon55 = tokenLowerL4;
	public static String StringTokenD3M7_03_15 = tokenLowerL5;
	public static String tokenKett44 = tokenLowerL5;
	public static String tokenSwiss36 = tokenLowerL6;
	public static String tokenBosu64 = tokenLowerL8;
	public static String TOKEN_Z13 = tokenLowerM;
	public static String TOKEN_Z65 = tokenLowerM0;
	public static String tokenMbalon04 = tokenLowerM3;
	public static String TOKEN_MBALON_56 = tokenLowerM4;
	public static String tokenMbalon56 = tokenLowerM4;
	public static String StringTokenD3M7_03_16 = tokenLowerM5;
	public static String tokenKett45 = tokenLowerM5;
	public static String tokenSwiss37 = tokenLowerM6;
	public static String tokenBosu12 = tokenLowerM7;
	public static String tokenBosu65 = tokenLowerM8;
	public static String TOKEN_Z14 = tokenLowerN;
	public static String TOKEN_Z66 = tokenLowerN0;
	public static String tokenMbalon05 = tokenLowerN3;
	public static String TOKEN_MBALON_57 = tokenLowerN4;
	public static String tokenMbalon57 = tokenLowerN4;
	public static String tokenKett46 = tokenLowerN5;
	public static String tokenSwiss38 = tokenLowerN6;
	public static String tokenBosu66 = tokenLowerN8;
	public static String TOKEN_Z15 = tokenLowerO;
	public static String tokenZ15 = tokenLowerO;
	public static String TOKEN_Z67 = tokenLowerO0;
	public static String tokenMbalon06 = tokenLowerO3;
	public static String tokenMbalon58 = tokenLowerO4;
	public static String StringTokenD3M7_03_18 = tokenLowerO5;
	public static String tokenKett47 = tokenLowerO5;
	public static String SWISS_39 = tokenLowerO6;
	public static String swiss39 = tokenLowerO6;
	public static String tokenSwiss39 = tokenLowerO6;
	public static String tokenBosu14 = tokenLowerO7;
	public static String TOKEN_Z16 = tokenLowerP;
	public static String TOKEN_Z68 = tokenLowerP0;
	public static String tokenMbalon07 = tokenLowerP3;
	public static String TOKEN_MBALON_59 = tokenLowerP4;
	public static String tokenMbalon59 = tokenLowerP4;
	public static String StringTokenD3M7_03_19 = tokenLowerP5;
	public static String TOKEN_KETT_48 = tokenLowerP5;
	public static String tokenKett48 = tokenLowerP5;
	public static String SWISS_40 = tokenLowerP6;
	public static String swiss40 = tokenLowerP6;
	public static String tokenSwiss40 = tokenLowerP6;
	public static String tokenBosu15 = tokenLowerP7;
	public static String tokenZ17 = tokenLowerQ;
	public static String TOKEN_Z69 = tokenLowerQ0;
	public static String TOKEN_MBALON_08 = tokenLowerQ3;
	public static String tokenMbalon08 = tokenLowerQ3;
	public static String TOKEN_MBALON_60 = tokenLowerQ4;
	public static String tokenMbalon60 = tokenLowerQ4;
	public static String StringTokenD3M7_03_20 = tokenLowerQ5;
	public static String TOKEN_KETT_49 = tokenLowerQ5;
	public static String tokenKett49 = tokenLowerQ5;
	public static String SWISS_41 = tokenLowerQ6;
	public static String swiss41 = tokenLowerQ6;
	public static String tokenSwiss41 = tokenLowerQ6;
	public static String tokenBosu16 = tokenLowerQ7;
	public static String tokenZ18 = tokenLowerR;
	public static String TOKEN_Z70 = tokenLowerR0;
	public static String TOKEN_MBALON_09 = tokenLowerR3;
	public static String tokenMbalon09 = tokenLowerR3;
	public static String TOKEN_MBALON_61 = tokenLowerR4;
	public static String tokenMbalon61 = tokenLowerR4;
	public static String StringTokenD3M7_03_21 = tokenLowerR5;
	public static String TOKEN_KETT_50 = tokenLowerR5;
	public static String tokenKett50 = tokenLowerR5;
	public static String tokenSwiss42 = tokenLowerR6;
	public static String tokenBosu17 = tokenLowerR7;
	public static String TOKEN_Z71 = tokenLowerS0;
	public static String TOKEN_MBALON_62 = tokenLowerS4;
	public static String tokenMbalon62 = tokenLowerS4;
	public static String StringTokenD3M7_03_22 = tokenLowerS5;
	public static String TOKEN_KETT_51 = tokenLowerS5;
	public static String kett51 = tokenLowerS5;
	public static String tokenKett51 = tokenLowerS5;
	public static String tokenSwiss43 = tokenLowerS6;
	public static String tokenBosu18 = tokenLowerS7;
	public static String TOKEN_Z20 = tokenLowerT;
	public static String TOKEN_Z72 = tokenLowerT0;
	public static String TOKEN_MBALON_11 = tokenLowerT3;
	public static String tokenMbalon11 = tokenLowerT3;
	public static String TOKEN_MBALON_63 = tokenLowerT4;
	public static String tokenMbalon63 = tokenLowerT4;
	public static String StringTokenD3M7_03_23 = tokenLowerT5;
	public static String tokenKett52 = tokenLowerT5;
	public static String tokenSwiss44 = tokenLowerT6;
	public static String tokenBosu19 = tokenLowerT7;
	public static String tokenZ21 = tokenLowerU;
	public static String TOKEN_MBALON_12 = tokenLowerU3;
	public static String tokenMbalon12 = tokenLowerU3;
	public static String tokenKett01 = tokenLowerU4;
	public static String StringTokenD3M7_03_24 = tokenLowerU5;
	public static String tokenKett53 = tokenLowerU5;
	public static String tokenSwiss45 = tokenLowerU6;
	public static String tokenBosu20 = tokenLowerU7;
	public static String tokenZ22 = tokenLowerV;
	public static String TOKEN_Z74 = tokenLowerV0;
	public static String tokenMbalon13 = tokenLowerV3;
	public static String TOKEN_KETT_02 = tokenLowerV4;
	public static String tokenKett02 = tokenLowerV4;
	public static String StringTokenD3M7_03_25 = tokenLowerV5;
	public static String tokenKett54 = tokenLowerV5;
	public static String tokenSwiss47 = tokenLowerV6;
	public static String tokenBosu21 = tokenLowerV7;
	public static String tokenZ23 = tokenLowerW;
	public static String tokenZ75 = tokenLowerW0;
	public static String tokenMbalon14 = tokenLowerW3;
	public static String tokenKett03 = tokenLowerW4;
	public static String StringTokenD3M7_03_26 = tokenLowerW5;
	public static String tokenKett55 = tokenLowerW5;
	public static String tokenSwiss48 = tokenLowerW6;
	public static String tokenBosu22 = tokenLowerW7;
	public static String TOKEN_Z76 = tokenLowerX0;
	public static String TOKEN_MBALON_15 = tokenLowerX3;
	public static String tokenMbalon15 = tokenLowerX3;
	/**
	 * Numbers 01 to 03 of the StringTokenD3M7_03 family sit here among the X, Y and Z sources
	 * because the block is ordered by source field. This one shares tokenLowerX4 with kett04 and
	 * tokenKett04.
	 */
	public static String StringTokenD3M7_03_01 = tokenLowerX4;
	public static String kett04 = tokenLowerX4;
	public static String tokenKett04 = tokenLowerX4;
	public static String StringTokenD3M7_03_27 = tokenLowerX5;
	public static String tokenKett56 = tokenLowerX5;
	public static String tokenSwiss49 = tokenLowerX6;
	public static String tokenBosu23 = tokenLowerX7;
	public static String TOKEN_Z77 = tokenLowerY0;
	public static String TOKEN_MBALON_16 = tokenLowerY3;
	public static String tokenMbalon16 = tokenLowerY3;
	public static String StringTokenD3M7_03_02 = tokenLowerY4;
	public static String TOKEN_KETT_05 = tokenLowerY4;
	public static String kett05 = tokenLowerY4;
	public static String tokenKett05 = tokenLowerY4;
	public static String tokenKett57 = tokenLowerY5;
	public static String tokenSwiss50 = tokenLowerY6;
	public static String tokenBosu25 = tokenLowerY7;
	public static String TOKEN_Z78 = tokenLowerZ0;
	public static String StringTokenD3M7_03_03 = tokenLowerZ4;
	public static String TOKEN_KETT_06 = tokenLowerZ4;
	public static String tokenKett06 = tokenLowerZ4;
	/**
	 * Last of that family in source order. It shares tokenLowerZ5 with TOKEN_KETT_58, kett58 and
	 * tokenKett58, the top of the Kett run from 33 to 58.
	 */
	public static String StringTokenD3M7_03_28 = tokenLowerZ5;
	public static String TOKEN_KETT_58 = tokenLowerZ5;
	public static String kett58 = tokenLowerZ5;
	public static String tokenKett58 = tokenLowerZ5;
	public static String tokenSwiss51 = tokenLowerZ6;
	/**
	 * Final alias; no static block follows, so class initialization ends here. Every field has
	 * then been set from a literal or a copy of one, so none is null unless other code assigns it.
	 */
	public static String tokenBosu26 = tokenLowerZ7;
}
