/*
 * Holds a public array of T. toString prints null while arr is unset.
 */
package com.lanlatro.epark.wuzhong.model;

import java.util.Arrays;

public class Result<T> {
    public T[] arr;

    @Override
    public String toString() {
        return "Result [arr=" + Arrays.toString(arr) + "]";
    }
}
