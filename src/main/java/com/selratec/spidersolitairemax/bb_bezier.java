/*
 * Declares an empty class that holds no fields or methods.
 */
package com.selratec.spidersolitairemax;

class bb_bezier{
}
