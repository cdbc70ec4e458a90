/*
 * A width and height pair for one display mode.
 */
package com.selratec.spidersolitairemax;

class BBDisplayMode{
	int width;
	int height;
}
