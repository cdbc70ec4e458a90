/*
 * Extends BBAndroidGame, passing the activity and view unchanged to its constructor.
 */
package com.selratec.spidersolitairemax;

class BBMonkeyGame extends BBAndroidGame{

	public BBMonkeyGame(AndroidGame activity,AndroidGame.GameView view){
		super( activity,view );
	}
}
