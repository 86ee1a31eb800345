/*
 * Holds two shared Boolean constants; autoboxing the literals yields Boolean.FALSE and
 * Boolean.TRUE.
 */
package com.melravex.communal.library;

/**
 * 和Boolean相关的东西
 */
public final class BooleanFlags {

    public static final Boolean FALSE_VALUE = false;
    public static final Boolean TRUE_VALUE = true;

}
