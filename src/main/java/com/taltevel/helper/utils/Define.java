package com.taltevel.helper.utils;

/**
 * Names of the string resources in config.xml that the launcher reads, kept as bytes.
 */
public class Define {
    public static final byte[] gameClassName = {71, 97, 109, 101, 67, 108, 97, 115, 115, 65, 99, 116, 105, 118, 105, 116, 121};
    public static final byte[] gameMainName = {71, 97, 109, 101, 77, 97, 105, 110, 65, 99, 116, 105, 118, 105, 116, 121};
    public static final byte[] cmccEnterName = {67, 77, 67, 67, 69, 110, 116, 101, 114, 65, 99, 116, 105, 118, 105, 116, 121};
}
