/*
 * A playing card whose id holds both suit (id / 13) and rank (id % 13). It keeps its center
 * position, a flipped flag (nonzero means face down) and a small state machine: 0 idle, 1 flip
 * animation, 2 shake. nextCard links the cards stacked on it into a chain, which setPos, shake,
 * children, canMove and click walk. All cards share the static fields for cardset, backset, card
 * size and scale. save and load use the same field order.
 */
package com.selratec.spidersolitairemax;

class Card {
	int id;
	float x;
	float y;
	int flipped;
	float scaleX;
	float scaleY;
	int state;
	Card nextCard;
	float angle;
	float alpha;
	int R;
	int G;
	int B;
	int changedState;
	float shakeOff;
	int shakeDir;
	int shakeTime;

	static int cardset;
	static int backset;
	static float width;
	static float height;
	static float scale;

	Card() {
		id = 0;
		x = 0.0f;
		y = 0.0f;
		flipped = 0;
		scaleX = 0.0f;
		scaleY = 0.0f;
		state = 0;
		nextCard = null;
		angle = 0.0f;
		alpha = 0.0f;
		R = 0;
		G = 0;
		B = 0;
		changedState = 0;
		shakeOff = 0.0f;
		shakeDir = 0;
		shakeTime = 0;
	}

	/**
	 * Picks a random starting shake direction and sets changedState to 1, marking the card as
	 * freshly set up.
	 */
	public final Card initCard(int tId, float tX, float tY, int tFlipped) {
		id = tId;
		x = tX;
		y = tY;
		flipped = tFlipped;
		scaleX = 1.0f;
		scaleY = 1.0f;
		state = 0;
		nextCard = null;
		angle = 0.0f;
		alpha = 1.0f;
		R = 255;
		G = 255;
		B = 255;
		changedState = 1;
		shakeOff = 0.0f;
		if (bb_igfunctions.g_Rand(0, 100) > 50) {
			shakeDir = 1;
		} else {
			shakeDir = -1;
		}
		return this;
	}

	public final Card init2() {
		return this;
	}

	public final int draw(int tHighlight, float tForceAlpha) {
		// The image handle is set to the card center, so x and y mark the middle of the card.
		c_IGGraph.m_setImageHandle(c_Resources.m_cardsImg[cardset], (int) (width / 2.0f), (int) (height / 2.0f));
		c_IGGraph.m_setScale(scale * scaleX, scale * scaleY);
		float w = width * scale * scaleX;
		float h = height * scale * scaleY;
		float scale2 = 0.05f;
		// Drop shadow behind the card
		c_IGGraph.m_setAlpha(0.35f * alpha * tForceAlpha);
		c_IGGraph.m_setColor(0, 0, 0);
		c_IGGraph.m_drawRect((x + width * scale2 + shakeOff - w / 2.0f), (y + height * scale2 - h / 2.0f), w, h);
		c_IGGraph.m_setColor(255, 255, 255);
		c_IGGraph.m_setAlpha(1.0f * tForceAlpha);
		c_IGGraph.m_setAlpha(alpha * tForceAlpha);
		if (flipped == 0) {
			c_IGGraph.m_drawImage(c_Resources.m_cardsImg[cardset], (int) (x + shakeOff), (int) (y), id);
		} else {
			c_IGGraph.m_setImageHandle(c_Resources.m_backImg[backset], (int) (width / 2.0f), (int) (height / 2.0f));
			c_IGGraph.m_drawImage(c_Resources.m_backImg[backset], (int) (x), (int) (y), 0);
		}
		c_IGGraph.m_setColor(255, 255, 255);
		c_IGGraph.m_setScale(1.0f, 1.0f);
		c_IGGraph.m_setAlpha(1.0f * tForceAlpha);
		return 0;
	}

	public final int setPos(float tX, float tY, float tNextGap) {
		x = tX;
		y = tY;
		float tmpY = tY;
		// Lines up the chain under this card. With tY = 100 and a gap of 20, the next cards go to
		// 120, 140, and so on, all at the same x.
		for (Card next = nextCard; next != null; next = next.nextCard) {
			tmpY += tNextGap;
			next.x = tX;
			next.y = tmpY;
		}
		return 0;
	}

	/**
	 * Reads the fields in the order save writes them. alpha is not saved, so it is reset to 1.
	 * nextCard is not restored here.
	 */
	public final int load(c_FileStream fs) {
		id = fs.p_ReadInt();
		x = fs.p_ReadFloat();
		y = fs.p_ReadFloat();
		flipped = fs.p_ReadInt();
		scaleX = fs.p_ReadFloat();
		scaleY = fs.p_ReadFloat();
		state = fs.p_ReadInt();
		alpha = 1.0f;
		return 0;
	}

	public final Card copy() {
		// The copy gets no nextCard, because initCard sets it to null.
		Card c = new Card().initCard(id, x, y, flipped);
		c.state = state;
		c.scaleX = this.scaleX;
		c.scaleY = this.scaleY;
		c.alpha = this.alpha;
		return c;
	}

	public final int update() {
		switch (state) {
			case 0: {
				break;
			}
			case 1: {
				// Flip animation: shrink the back, then grow the face
				if (flipped == 1) {
					scaleX -= 1.0f / 4.0f;
					if (scaleX <= 1.0f / 40.0f) {
						flipped = 0;
						scaleX = 0.0f;
					}
				} else {
					scaleX += (1.0f - scaleX) / 4.0f;
					if (scaleX >= 0.99f) {
						scaleX = 1.0f;
						state = 0;
						changedState = 1;
					}
				}
				break;
			}
			case 2: {
				// The offset moves 2 units per update and reverses once its size passes 3. After
				// 600 ms from shakeTime it resets and the card returns to idle.
				shakeOff += shakeDir * 2;
				if (bb_math.g_Abs2(shakeOff) > 3.0f) {
					shakeDir *= -1;
				}
				if (bb_app.g_Millisecs() - shakeTime > 600) {
					shakeOff = 0.0f;
					if (bb_igfunctions.g_Rand(0, 100) > 50) {
						shakeDir = 1;
					} else {
						shakeDir = -1;
					}
					state = 0;
				}
				break;
			}
		}
		return 0;
	}

	public final int flip() {
		if (flipped != 0) {
			// The flip sound plays only for face-down cards. A face-up card in state 1 just
			// settles its scale at 1.
			c_IGAudio.m_play(c_Resources.m_sndFlip, 5, 0, bb_random.g_Rnd2(0.95f, 1.05f));
		}
		state = 1;
		return 0;
	}

	public final int number() {
		// id % 13 without the modulo operator. For id 27 this gives 27 - 26 = 1, and suit() gives
		// 2.
		return id - id / 13 * 13;
	}

	public final int suit() {
		return id / 13;
	}

	/**
	 * Face-down cards give 0 and a lone card gives 1. Otherwise each following card must be one
	 * below the last accepted id, so 5,4,3 passes and 5,3 fails. There is one extra case: id 13 is
	 * accepted when the running value is 1.
	 */
	public final int canMove() {
		int c = 0;
		if (flipped == 0) {
			if (nextCard != null) {
				c = 1;
				int curVal = id;
				for (Card curCard = nextCard; curCard != null; curCard = curCard.nextCard) {
					if (curCard.id == curVal - 1 || (curCard.id == 13 && curCard.id - curVal == 12)) {
						curVal -= 1;
					} else {
						c = 0;
					}
				}
			} else {
				c = 1;
			}
		}
		return c;
	}

	public final int setColor(int tR, int tG, int tB) {
		R = tR;
		G = tG;
		B = tB;
		return 0;
	}

	public final int children() {
		int c = 0;
		if (nextCard == null) {
			c = 0;
		} else {
			for (Card curCard = nextCard; curCard != null; curCard = curCard.nextCard) {
				c += 1;
			}
		}
		return c;
	}

	// A value of 99 for tDir or tOff keeps the current value
	public final int shake(int tDir, int tOff) {
		state = 2;
		shakeTime = bb_app.g_Millisecs();
		if (tDir != 99) {
			shakeDir = tDir;
		}
		if (tOff != 99) {
			shakeOff = tOff;
		}
		for (Card curCard = nextCard; curCard != null; curCard = curCard.nextCard) {
			// Passes this card's direction and offset down the chain, so the stacked cards shake
			// together.
			curCard.shake(shakeDir, (int) shakeOff);
		}
		return 0;
	}

	public final int click(float tMx, float tMy) {
		int c = 0, canMove = 0;
		if (flipped == 0) {
			if (state != 2) {
				// Hit box of the scaled card around its center. Face-down cards and cards already
				// shaking are ignored.
				if (tMx >= x - width / 2.0f * scale && tMx <= x + width / 2.0f * scale) {
					if (tMy >= y - height / 2.0f * scale && tMy <= y + height / 2.0f * scale) {
						c = 1;
						canMove = 1;
						int curVal = id;
						for (Card curCard = nextCard; curCard != null; curCard = curCard.nextCard) {
							// Each card below must have an id exactly one lower than the previous
							// one. Otherwise the click returns 0, and the chain shakes and plays
							// the wrong-move sound.
							if (curCard.id == curVal - 1 ) {
								curVal -= 1;
							} else {
								canMove = 0;
								c = 0;
							}
						}
						if (canMove == 0) {
							this.shake(99, 99);
							c_IGAudio.m_play(c_Resources.m_sndWrong, -1, 0, 1.0f);
						}
					}
				}
			}
		}
		return c;
	}

	public final int save(c_FileStream fs) {
		fs.p_WriteInt(id);
		fs.p_WriteFloat(x);
		fs.p_WriteFloat(y);
		fs.p_WriteInt(flipped);
		fs.p_WriteFloat(scaleX);
		fs.p_WriteFloat(scaleY);
		fs.p_WriteInt(state);
		return 0;
	}
}
