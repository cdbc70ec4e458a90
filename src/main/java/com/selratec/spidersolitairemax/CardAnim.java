/*
 * A delayed flight of one card from a source point to a destination. Every instance adds itself to
 * the static list in initCardAnim. updateAll steps each entry and returns 1 only when every entry
 * has reached state 0. drawAll paints them in forward or reverse list order. update never removes
 * entries; clear empties the list.
 */
package com.selratec.spidersolitairemax;

class CardAnim {
	Card card;
	float x;
	float y;
	float dstX;
	float dstY;
	float angle;
	int time;
	int timer;
	int rotate;
	int rotdir;
	int state;
	int flip;
	float prog;

	static c_List2 list;

	CardAnim() {
		card = null;
		x = 0.0f;
		y = 0.0f;
		dstX = 0.0f;
		dstY = 0.0f;
		angle = 0.0f;
		time = 0;
		timer = 0;
		rotate = 0;
		rotdir = 0;
		state = 0;
		flip = 0;
		prog = 0.0f;
	}

	public static int clear() {
		list.p_Clear();
		return 0;
	}

	public final int draw() {
		// Swaps in the flight position only while drawing, so the card's own layout position is
		// left unchanged.
		float oldX = card.x;
		float oldY = card.y;
		card.x = x;
		card.y = y;
		card.draw(0, 1.0f);
		card.x = oldX;
		card.y = oldY;
		return 0;
	}

	public static int drawAll(int tReversed) {
		if (tReversed != 0) {
			c_BackwardsEnumerator it2 = list.p_Backwards().p_ObjectEnumerator();
			while (it2.p_HasNext()) {
				CardAnim e = it2.p_NextObject();
				e.draw();
			}
		} else {
			c_Enumerator4 it = list.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				CardAnim e = it.p_NextObject();
				e.draw();
			}
		}
		return 0;
	}

	public final CardAnim initCardAnim(Card tCard, float tSrcX, float tSrcY, float tDstX, float tDstY, int tTime, int tRotate, int tFlipCards) {
		card = tCard;
		x = tSrcX;
		y = tSrcY;
		dstX = tDstX;
		dstY = tDstY;
		angle = 0.0f;
		time = tTime;
		timer = bb_app.g_Millisecs();
		rotate = tRotate;
		if (bb_random.g_Rnd2(0.0f, 100.0f) > 50.0f) {
			rotdir = -1;
		} else {
			rotdir = 1;
		}
		state = 2;
		// When flipping is requested, the card is forced face down and its earlier side is kept in
		// flip. A card that was face up (flip 0) is turned over on arrival. Without the request,
		// flip is also 0, so arrival takes the same state 3 path.
		if (tFlipCards != 0) {
			flip = tCard.flipped;
			tCard.flipped = 1;
		} else {
			flip = 0;
		}
		prog = 1.0f / 100.0f;
		list.p_AddLast2(this);
		GameBootstrap.playCardSound();
		return this;
	}

	public final CardAnim init2() {
		return this;
	}

	// States: 2 waits for the delay, 1 moves to the target, 3 flips the card, 0 is done
	public final int update() {
		switch (state) {
			case 0: {
				break;
			}
			// Moving down, the step is prog of the remaining distance, with prog growing ×1.15
			// from 0.01 up to 0.25, so the card speeds up. Other moves use a fixed 0.3. Steps
			// smaller than 2 units are raised to 2 so the card never crawls. The clamps stop it
			// from overshooting the target.
			case 1: {
				float spdX = (dstX - x) * 0.3f;
				float spdY = (dstY - y) * 0.3f;
				if (spdY > 0.0f) {
					spdX = (dstX - x) * prog;
					spdY = (dstY - y) * prog;
					prog *= 1.15f;
					if (prog >= 0.25f) {
						prog = 0.25f;
					}
				}
				if (spdX > 0.0f && spdX < 2.0f) {
					spdX = 2.0f;
				}
				if (spdX < 0.0f && spdX > -2.0f) {
					spdX = -2.0f;
				}
				if (spdY > 0.0f && spdY < 2.0f) {
					spdY = 2.0f;
				}
				if (spdY < 0.0f && spdY > -2.0f) {
					spdY = -2.0f;
				}
				x += spdX;
				y += spdY;
				if (spdX < 0.0f && x < dstX) {
					x = dstX;
				}
				if (spdX > 0.0f && x > dstX) {
					x = dstX;
				}
				if (spdY < 0.0f && y < dstY) {
					y = dstY;
				}
				if (spdY > 0.0f && y > dstY) {
					y = dstY;
				}
				if (rotate != 0) {
					angle += (float) (rotdir * 10);
				}
				// Arrival: within 0.99 on both axes the card snaps to the target and either starts
				// its flip or finishes.
				if (bb_math.g_Abs2(dstX - x) <= 0.99f && bb_math.g_Abs2(dstY - y) <= 0.99f) {
					x = dstX;
					y = dstY;
					if (flip == 0) {
						state = 3;
						card.flip();
					} else {
						state = 0;
					}
				}
				break;
			}
			case 2: {
				if (bb_app.g_Millisecs() - timer >= time) {
					state = 1;
				}
				break;
			}
			case 3: {
				card.update();
				// Keeps stepping the card's own flip animation until it shows its face.
				if (card.flipped == 0) {
					state = 0;
				}
				break;
			}
		}
		return 0;
	}

	public static int updateAll() {
		int c = 1;
		c_Enumerator4 it = list.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			CardAnim e = it.p_NextObject();
			e.update();
			if (e.state != 0) {
				c = 0;
			}
		}
		return c;
	}
}
