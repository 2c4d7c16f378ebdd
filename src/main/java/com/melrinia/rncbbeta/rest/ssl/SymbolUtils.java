/*
 * Static getters that each return a one-character string: the lowercase letters a through z, then
 * the digits 1 through 9 and 0. There is no state, and each getter returns a string literal, which
 * the JVM interns, so repeated calls return the same String object.
 */
package com.melrinia.rncbbeta.rest.ssl;

public class SymbolUtils {

    /**
     * Only lowercase letters are offered; no getter returns an uppercase letter.
     */
    public static String getA() {
        return "a";
    }

    public static String getB() {
        return "b";
    }

    public static String getC() {
        return "c";
    }

    public static String getD() {
        return "d";
    }

    public static String getE() {
        return "e";
    }

    public static String getF() {
        return "f";
    }

    public static String getG() {
        return "g";
    }

    public static String getH() {
        return "h";
    }

    public static String getI() {
        return "i";
    }

    public static String getJ() {
        return "j";
    }

    public static String getK() {
        return "k";
    }

    public static String getL() {
        return "l";
    }

    public static String getM() {
        return "m";
    }

    public static String getN() {
        return "n";
    }

    public static String getO() {
        return "o";
    }

    public static String getP() {
        return "p";
    }

    public static String getQ() {
        return "q";
    }

    public static String getR() {
        return "r";
    }

    public static String getS() {
        return "s";
    }

    public static String getT() {
        return "t";
    }

    public static String getU() {
        return "u";
    }

    public static String getV() {
        return "v";
    }

    public static String getW() {
        return "w";
    }

    public static String getX() {
        return "x";
    }

    public static String getY() {
        return "y";
    }

    public static String getZ() {
        return "z";
    }

    /**
     * Digits run from getOne to getNigth, with 0 last at getZero.
     */
    public static String getOne() {
        return "1";
    }

    public static String getTwo() {
        return "2";
    }

    public static String getThree() {
        return "3";
    }

    public static String getFour() {
        return "4";
    }

    public static String getFive() {
        return "5";
    }

    public static String getSix() {
        return "6";
    }

    public static String getSeven() {
        return "7";
    }

    public static String getEight() {
        return "8";
    }

    /**
     * getNigth returns the digit "9".
     */
    public static String getNigth() {
        return "9";
    }

    public static String getZero() {
        return "0";
    }
}
