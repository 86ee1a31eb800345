/*
 * Declares an empty final class with no fields or methods.
 */
package com.melravex.communal.library;

public final class LibraryPlaceholder {
}
