/*
 * Holds two mutable static ints: width 421 and height 701.
 */
package com.obtelio.puzzlestack.Utils;

public class Ayar
{
    public static int appwidth  = 421;
    public static int appheight = 701;
}
