/*
 * Unchecked exception whose message its no-argument constructor fixes.
 */
package com.selratec.spidersolitairemax;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super( "Uncaught Monkey Exception" );
	}
}
