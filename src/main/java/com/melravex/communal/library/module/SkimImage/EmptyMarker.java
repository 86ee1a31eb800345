/*
 * A package-private class with no members or behavior.
 */
package com.melravex.communal.library.module.SkimImage;

class EmptyMarker {
}
