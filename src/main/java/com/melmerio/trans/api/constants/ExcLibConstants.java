/*
 * Mutable static seed, multiplier and increment for random number generation.
 */
package com.melmerio.trans.api.constants;

public class ExcLibConstants {
	public static long Seed = 1;//随机数种子
	public static long MULTIPLIER=22695477;
	public static int INCREMENT=1;
}
