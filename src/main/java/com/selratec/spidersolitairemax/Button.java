/*
 * A clickable on-screen control placed by its center, with w and h holding half its width and
 * height. initButton fills every field and works out the size. click2 tests a point with isOver
 * and, on a hit, shrinks the button to 0.8 scale with state 1. Each update call grows the scale
 * back to 1 and then sets state to 0, and can also glide the position toward fromX/fromY. draw2
 * draws either the image or two rectangles, then centered text, and resets the graphics scale when
 * it is done.
 */
package com.selratec.spidersolitairemax;

class Button {
	float x;
	float y;
	float fromX;
	float fromY;

	c_IGImage image;
	String text;
	int state;
	String id;
	int visible;
	int mirror;

	float scaleX;
	float scaleY;
	int R;
	int G;
	int B;
	float animSpeed;
	float moveSpeed;
	int hover;

	int isRound;
	int radius;

	int R2;
	int G2;
	int B2;

	int fontR;
	int fontG;
	int fontB;

	int w;
	int h;
	c_IGFont font;

	Button() {
		x = 0.0f;
		y = 0.0f;
		fromX = 0.0f;
		fromY = 0.0f;
		image = null;
		text = "";
		state = 0;
		id = "";
		visible = 0;
		mirror = 0;
		scaleX = 0.0f;
		scaleY = 0.0f;
		R = 0;
		G = 0;
		B = 0;
		animSpeed = 0.0f;
		moveSpeed = 0.0f;
		hover = 0;
		isRound = 0;
		radius = 0;
		R2 = 0;
		G2 = 0;
		B2 = 0;
		fontR = 0;
		fontG = 0;
		fontB = 0;
		w = 0;
		h = 0;
		font = null;
	}

	/**
	 * Passing -1 for tW or tH measures the size instead. An image of width 100 gives w = 50. Text
	 * 80 units wide gives w = (int)(80 * 1.1 / 2) = 44. Any other value is halved, so tW = 120
	 * gives w = 60.
	 */
	public final Button initButton(String tId, float tX, float tY, int tW, int tH,
			c_IGImage tImage, String tText) {
		x = tX;
		y = tY;
		fromX = tX;
		fromY = tY;
		image = tImage;
		text = tText;
		state = 0;
		id = tId;
		visible = 1;
		mirror = 0;
		scaleX = 1.0f;
		scaleY = 1.0f;
		R = 255;
		G = 255;
		B = 255;
		animSpeed = 0.25f;
		moveSpeed = 0.0f;
		hover = 0;
		isRound = 0;
		radius = 0;
		R2 = -1;
		G2 = -1;
		B2 = -1;
		fontR = 255;
		fontG = 255;
		fontB = 255;
		if (tImage != null) {
			if (tW == -1) {
				w = (int) (tImage.p_width() / 2.0f);
			} else {
				w = (int) (tW / 2.0f);
			}
			if (tH == -1) {
				h = (int) (tImage.p_height() / 2.0f);
			} else {
				h = (int) (tH / 2.0f);
			}
		} else {
			if (tW == -1) {
				w = (int) (c_IGGraph.m_textWidth(tText) * 1.1f / 2.0f);
			} else {
				w = (int) (tW / 2.0f);
			}
			if (tH == -1) {
				h = (int) (c_IGGraph.m_textHeight(tText) * 1.1f / 2.0f);
			} else {
				h = (int) (tH / 2.0f);
			}
			bb_std_lang.print("h:" + String.valueOf(h));
		}
		return this;
	}

	public final Button init2() {
		return this;
	}

	public final int setColor(int tR, int tG, int tB) {
		R = tR;
		G = tG;
		B = tB;
		return 0;
	}

	public final int setFontColor(int tR, int tG, int tB) {
		fontR = tR;
		fontG = tG;
		fontB = tB;
		return 0;
	}

	public final int setFont(c_IGFont tFont) {
		font = tFont;
		return 0;
	}

	/**
	 * The rectangle test is inclusive on all edges, so x = 100 and w = 50 accept tMx from 50 to
	 * 150. It also rejects hidden buttons and buttons in state -1. The round test checks each axis
	 * separately against radius, so it covers a square.
	 */
	public final int isOver(int tMx, int tMy) {
		boolean p = false;
		if (isRound != 0) {
			if (bb_math.g_Abs2(tMx - x) <= radius
					&& bb_math.g_Abs2(tMy - y) <= radius) {
				p = true;
			}
		} else {
			if (tMx >= x - w && tMx <= x + w && tMy >= y - h && tMy <= y + h && visible != 0 && state != -1) {
				p = true;
			}
		}
		return ((p) ? 1 : 0);
	}

	public final int draw2() {
		if (visible != 0) {
			c_IGGraph.m_setColor(R, G, B);
			// A negative X scale mirrors the drawing, so the image is anchored at the right edge
			// (x + w * scaleX) instead of the left edge.
			if (mirror != 0) {
				c_IGGraph.m_setScale(-scaleX, scaleY);
			} else {
				c_IGGraph.m_setScale(scaleX, scaleY);
			}
			if (image != null) {
				if (mirror != 0) {
					c_IGGraph.m_drawImage(image, (int) (x + w * scaleX), (int) (y - h * scaleY), 0);
				} else {
					c_IGGraph.m_drawImage(image, (int) (x - w * scaleX), (int) (y - h * scaleY), 0);
				}
				// Hover highlight: the image is drawn a second time under blend mode 1 while the
				// virtual mouse is over it, then blend mode 0 is restored.
				if (hover != 0 && isOver((int) (bb_autofit.g_VMouseX(true)), (int) (bb_autofit.g_VMouseY(true))) != 0) {
					c_IGGraph.m_setBlend(1);
					if (mirror != 0) {
						c_IGGraph.m_drawImage(image, (int) (x + w * scaleX), (int) (y - h * scaleY), 0);
					} else {
						c_IGGraph.m_drawImage(image, (int) (x - w * scaleX), (int) (y - h * scaleY), 0);
					}
					c_IGGraph.m_setBlend(0);
				}
			} else {
				c_IGGraph.m_drawRect(x - (w - 4) * scaleX, y - (h - 4) * scaleY, (w - 4) * 2.0f * scaleX, h * 2.0f * scaleY);
				if ((R2 != -1 && G2 != -1 && B2 != -1)) {
					c_IGGraph.m_setColor(R2, G2, B2);
				}
				c_IGGraph.m_drawRect(x - w * scaleX, y - (h - 8) * scaleY, w * 2.0f * scaleX, (h - 4) * 2.0f * scaleY);
			}
			c_IGGraph.m_setColor(fontR, fontG, fontB);
			if (text.compareTo("") != 0) {
				c_IGGraph.m_setFont(font);
				// Text is centered horizontally on x and moved up by a quarter of its scaled
				// height.
				c_IGGraph.m_drawText(text, x - c_IGGraph.m_textWidth(text) * scaleX / 2.0f, y - c_IGGraph.m_textHeight(text) * scaleY / 4.0f);
			}
			// Resets the shared graphics scale so that later draws are not mirrored or shrunk.
			c_IGGraph.m_setScale(1.0f, 1.0f);
		}
		return 0;
	}

	public final int update() {
		if (visible != 0) {
			// fromX/fromY act as the glide target. Each frame covers moveSpeed of the remaining
			// distance, so moveSpeed 0.5 from x = 0 to fromX = 10 gives 5, then 7.5, and so on.
			// Once within 0.01, the target is set to the current position.
			if (moveSpeed != 0.0f) {
				if (bb_math.g_Abs2(x - fromX) > 0.01f) {
					x += (fromX - x) * moveSpeed;
				} else {
					fromX = x;
				}
				if (bb_math.g_Abs2(y - fromY) > 0.01f) {
					y += (fromY - y) * moveSpeed;
				} else {
					fromY = y;
				}
			}
			// Eases the scale back toward 1 after a press. 0.8 becomes 0.85, then 0.8875, and so
			// on at animSpeed 0.25. It snaps to 1 at 0.995 so the press can end.
			if (scaleX < 1.0f) {
				scaleX += (1.0f - scaleX) * animSpeed;
			}
			if (scaleY < 1.0f) {
				scaleY += (1.0f - scaleY) * animSpeed;
			}
			if (scaleX >= 0.995f) {
				scaleX = 1.0f;
			}
			if (scaleY >= 0.995f) {
				scaleY = 1.0f;
			}
			if (scaleX >= 1.0f && scaleY >= 1.0f && state == 1) {
				state = 0;
			}
		}
		return 0;
	}

	public final int click2(int tMx, int tMy) {
		int c = 0;
		if (isOver(tMx, tMy) != 0) {
			scaleX = 0.8f;
			scaleY = 0.8f;
			state = 1;
			c = 1;
		}
		return c;
	}
}
