/*
 * Declares an empty class with only a no-argument constructor.
 */
package com.lanlatro.epark.wuzhong.function;

/**
 * 这个函数是无码，无码，无码，无码，无码
 */
public class TreasureFunction {

	public TreasureFunction(){}
}
