package com.melravex.communal.library.util;

public class StringConstants {
    /** Puts the parts of a composed message on lines of their own. */
    public static final String SEPARATOR = "\n";
}
