/*
 * Runs the theme dialog as static state: a phase machine in m_state (0 hidden, 1 sliding in, 2
 * open, 3 sliding out), the chosen card front, card back and colour or background, and an eased
 * drawing colour. m_reset sets defaults, lets m_load override them from theme.dat and applies them
 * to Card. After that, m_update advances the slide and the colour fade each frame, m_draw renders
 * the dialog at the current m_y, and m_click hit-tests the same layout at the resting position.
 * Every choice made in m_click is saved straight away with m_save.
 */
package com.selratec.spidersolitairemax;

class c_ThemeSelector {
    /**
     * m_update moves phase 1 to 2 and phase 3 to 0; m_show and m_hide start the slides, and only
     * phase 2 accepts clicks.
     */
    static int m_state;
    /**
     * m_selFront and m_selBack are card set indices 0-3, copied to Card.cardset and Card.backset;
     * m_selColor is 0-5 for a plain colour or 6-11 for a background image.
     */
    static int m_selFront;
    static int m_selBack;
    static int m_selColor;
    /**
     * Nonzero while the dialog is drawn; set on entering phase 1 and cleared only when the
     * slide-out finishes.
     */
    static int m_visible;
    /**
     * Top edge of the dialog; 480 when it is fully off the bottom.
     */
    static float m_y;
    /**
     * Current drawing colour; m_update eases it toward m_targetR/G/B and m_setColor2 reads it.
     */
    static float m_R;
    static float m_G;
    static float m_B;
    static float m_targetR;
    static float m_targetG;
    static float m_targetB;

    /**
     * Overwrites the three selections from theme.dat, in the order m_save writes them; if the file
     * cannot be opened, the values already set, such as m_reset's defaults, stay.
     */
    public static int m_load() {
        c_FileStream t_fs = c_FileStream.m_Open("monkey://internal/theme.dat", "r");
        if (t_fs != null) {
            m_selFront = t_fs.p_ReadInt();
            m_selBack = t_fs.p_ReadInt();
            m_selColor = t_fs.p_ReadInt();
            t_fs.p_Close();
        }
        return 0;
    }

    /**
     * Maps colour index 0-5 to a target RGB triple, the same triples that m_setColor uses; any
     * other index, including the background indices 6-11, leaves the target unchanged.
     */
    public static int m_setTargetColor(int t_col) {
        if (t_col == 0) {
            m_targetR = 0.0f;
            m_targetG = 128.0f;
            m_targetB = 0.0f;
        } else {
            if (t_col == 1) {
                m_targetR = 128.0f;
                m_targetG = 0.0f;
                m_targetB = 0.0f;
            } else {
                if (t_col == 2) {
                    m_targetR = 0.0f;
                    m_targetG = 0.0f;
                    m_targetB = 128.0f;
                } else {
                    if (t_col == 3) {
                        m_targetR = 164.0f;
                        m_targetG = 0.0f;
                        m_targetB = 128.0f;
                    } else {
                        if (t_col == 4) {
                            m_targetR = 117.0f;
                            m_targetG = 139.0f;
                            m_targetB = 169.0f;
                        } else {
                            if (t_col == 5) {
                                m_targetR = 194.0f;
                                m_targetG = 124.0f;
                                m_targetB = 150.0f;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Defaults are set before m_load so that a saved file can override them; the target colour and
     * the Card sets then follow the loaded values. m_R, m_G and m_B are not touched, so the colour
     * eases in over the following m_update calls.
     */
    public static int m_reset() {
        m_selFront = 1;
        m_selBack = 0;
        m_selColor = 0;
        m_visible = 0;
        m_y = 480.0f;
        m_state = 0;
        m_load();
        m_setTargetColor(m_selColor);
        Card.cardset = m_selFront;
        Card.backset = m_selBack;
        return 0;
    }

    /**
     * Sets the drawing colour at once for swatch index 0-5; any other index leaves the current
     * colour.
     */
    public static int m_setColor(int t_idx) {
        if (t_idx == 0) {
            c_IGGraph.m_setColor(0, 128, 0);
        } else {
            if (t_idx == 1) {
                c_IGGraph.m_setColor(128, 0, 0);
            } else {
                if (t_idx == 2) {
                    c_IGGraph.m_setColor(0, 0, 128);
                } else {
                    if (t_idx == 3) {
                        c_IGGraph.m_setColor(164, 0, 128);
                    } else {
                        if (t_idx == 4) {
                            c_IGGraph.m_setColor(117, 139, 169);
                        } else {
                            if (t_idx == 5) {
                                c_IGGraph.m_setColor(194, 124, 150);
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Refreshes the target from m_selColor, then draws with the current eased colour truncated to
     * int, so mid-fade frames show an in-between shade.
     */
    public static int m_setColor2() {
        m_setTargetColor(m_selColor);
        c_IGGraph.m_setColor((int) m_R, (int) m_G, (int) m_B);
        return 0;
    }

    /**
     * Draws nothing unless visible. The layout is relative to the dialog's top-left corner: x is
     * centred in an 800-wide area and y comes from the animated m_y, so everything slides
     * together. m_click repeats these offsets with y taken as the resting position.
     */
    public static int m_draw() {
        if (m_visible != 0) {
            float t_x2 = (float) ((800 - c_Resources.m_imgDialog.p_width()) / 2);
            float t_y = m_y;
            c_IGGraph.m_drawImage(c_Resources.m_imgDialog, (int) t_x2, (int) t_y, 0);
            c_IGGraph.m_setColor(64, 45, 80);
            // Three row frames, each 62 high and spaced 68 apart: card fronts, card backs, then
            // colours and backgrounds.
            c_IGGraph.m_drawRect(t_x2 + 10.0f, t_y + 10.0f, 300.0f, 62.0f);
            c_IGGraph.m_drawRect(t_x2 + 10.0f, t_y + 10.0f + 68.0f, 300.0f, 62.0f);
            c_IGGraph.m_drawRect(t_x2 + 10.0f, t_y + 10.0f + 68.0f + 68.0f, 300.0f, 62.0f);
            c_IGGraph.m_setColor(255, 255, 255);
            c_IGGraph.m_drawImage(c_Resources.m_imgClose, (int) (294.0f + t_x2), (int) (t_y - 14.0f), 0);
            c_IGGraph.m_drawText(c_Texts.m_messages[17], t_x2 + 15.0f, t_y + 14.0f);
            c_IGGraph.m_drawText(c_Texts.m_messages[18], t_x2 + 15.0f, t_y + 80.0f);
            c_IGGraph.m_drawText(c_Texts.m_messages[19], t_x2 + 15.0f, t_y + 68.0f + 68.0f + 12.0f);
            int t_x3 = (int) (70.0f + t_x2);
            int t_y2 = (int) (t_y + 20.0f);
            int t_idx = 0;
            while (true) {
                if (t_idx >= 4) {
                    break;
                }
                // Each thumbnail is drawn at half scale from the top-left of a 98x80 source area,
                // so it covers 49x40 with a 60 step. The handle is then set back to the card
                // centre and the scale back to 1, because other card drawing expects them.
                c_IGGraph.m_setScale(0.5f, 0.5f);
                c_IGGraph.m_setImageHandle(c_Resources.m_cardsImg[t_idx], 0, 0);
                c_IGGraph.m_drawImageArea(c_Resources.m_cardsImg[t_idx], (t_idx * 60) + t_x3, t_y2, 0, 0, 98, 80, 0);
                c_IGGraph.m_setImageHandle(c_Resources.m_cardsImg[t_idx], (int) (Card.width / 2.0f), (int) (Card.height / 2.0f));
                c_IGGraph.m_setScale(1.0f, 1.0f);
                // The selection box sits 5 left of and 4 above the chosen thumbnail.
                if (t_idx == m_selFront) {
                    c_IGGraph.m_drawImage(c_Resources.m_imgSelBox1, ((t_x3 - 5) + (t_idx * 60)) - 0, t_y2 - 4, 0);
                }
                t_idx++;
            }
            int t_x4 = (int) (70.0f + t_x2);
            int t_y3 = (int) (90.0f + 2.0f + t_y);
            int t_idx2 = 0;
            while (true) {
                if (t_idx2 >= 4) {
                    break;
                }
                c_IGGraph.m_setScale(0.5f, 0.5f);
                c_IGGraph.m_setImageHandle(c_Resources.m_backImg[t_idx2], 0, 0);
                c_IGGraph.m_drawImageArea(c_Resources.m_backImg[t_idx2], t_x4 + (t_idx2 * 60), t_y3, 0, 0, 98, 80, 0);
                c_IGGraph.m_setImageHandle(c_Resources.m_backImg[t_idx2], (int) (Card.width / 2.0f), (int) (Card.height / 2.0f));
                c_IGGraph.m_setScale(1.0f, 1.0f);
                if (t_idx2 == m_selBack) {
                    c_IGGraph.m_drawImage(c_Resources.m_imgSelBox1, ((t_x4 - 5) + (t_idx2 * 60)) - 0, t_y3 - 4, 0);
                }
                t_idx2++;
            }
            // The background thumbnail strip is drawn once, 24 below the colour swatches.
            c_IGGraph.m_drawImage(c_Resources.m_imgBgThumbs, (int) (((115.0f + t_x2) - 96.0f) - 0.0f), (int) (((164.0f + t_y) + 24.0f) - 0.0f), 0);
            // Indices 0-5 are plain colours, 6-11 the background images below them
            int t_idx3 = 0;
            // Swatches 0-5 are tinted by m_setColor before drawing, and the white set before the
            // selection box keeps the box untinted. For a background choice the box moves down 24
            // instead of 4 and uses column m_selColor - 6; for example, 8 highlights the third
            // thumbnail.
            while (t_idx3 <= 11) {
                if (t_idx3 < 6) {
                    m_setColor(t_idx3);
                    c_IGGraph.m_drawImage(c_Resources.m_imgColorBox, (int) ((((118.0f + t_x2) + (t_idx3 * 48)) - 96.0f) - 0.0f), (int) ((((168.0f + t_y) + 3.0f) - 0.0f) - 0.0f), 0);
                }
                if (t_idx3 == m_selColor) {
                    c_IGGraph.m_setColor(255, 255, 255);
                    if (t_idx3 < 6) {
                        c_IGGraph.m_drawImage(c_Resources.m_imgSelBox2, (int) ((((115.0f + t_x2) + (t_idx3 * 48)) - 96.0f) - 0.0f), (int) (((164.0f + t_y) + 4.0f) - 0.0f), 0);
                    } else {
                        c_IGGraph.m_drawImage(c_Resources.m_imgSelBox2, (int) ((((115.0f + t_x2) + ((t_idx3 - 6) * 48)) - 96.0f) - 0.0f), (int) ((((164.0f + t_y) + 24.0f) - 0.0f) - 0.0f), 0);
                    }
                }
                t_idx3++;
            }
            // Leaves white as the drawing colour for later draws.
            c_IGGraph.m_setColor(255, 255, 255);
        }
        return 0;
    }

    /**
     * Called once per frame. Colour and position each move a quarter of the remaining distance per
     * call, so a gap of 100 becomes 75, then 56.25, then 42.2. Because the gap never reaches zero,
     * the position snaps once it is within 1 and the phase changes.
     */
    public static int m_update() {
        m_R += (m_targetR - m_R) * 0.25f;
        m_G += (m_targetG - m_G) * 0.25f;
        m_B += (m_targetB - m_B) * 0.25f;
        // The resting y centres the dialog in a height of 480, using integer division before the
        // float conversion.
        float t_y2 = (float) ((480 - c_Resources.m_imgDialog.p_height()) / 2);
        if (m_state == 1) {
            m_visible = 1;
            m_y += (t_y2 - m_y) * 0.25f;
            if (bb_math.g_Abs2(t_y2 - m_y) < 1.0f) {
                m_y = t_y2;
                m_state = 2;
            }
        } else {
            if (m_state == 3) {
                // Phase 3 eases back to 480, then hides the dialog and returns to phase 0.
                m_y += (480.0f - m_y) * 0.25f;
                if (bb_math.g_Abs2(480.0f - m_y) < 1.0f) {
                    m_y = 480.0f;
                    m_state = 0;
                    m_visible = 0;
                }
            }
        }
        return 0;
    }

    /**
     * Writes the three selections in the order m_load reads them; nothing is written if the file
     * cannot be opened.
     */
    public static int m_save() {
        c_FileStream t_fs = c_FileStream.m_Open("monkey://internal/theme.dat", "w");
        if (t_fs != null) {
            t_fs.p_WriteInt(m_selFront);
            t_fs.p_WriteInt(m_selBack);
            t_fs.p_WriteInt(m_selColor);
            t_fs.p_Close();
        }
        return 0;
    }

    /**
     * Only starts the slide-out; m_update hides the dialog when it ends.
     */
    public static int m_hide() {
        m_state = 3;
        return 0;
    }

    /**
     * Reacts only when fully open (phase 2), so clicks during a slide are ignored. The position
     * comes from the virtual mouse coordinates and is tested against fixed offsets from the
     * resting dialog corner. Each hit applies the choice at once, plays the menu sound and saves.
     */
    public static int m_click(int t_x, int t_y) {
        if (m_visible != 0) {
            if (m_state == 2) {
                float t_x2 = (float) ((800 - c_Resources.m_imgDialog.p_width()) / 2);
                float t_y2 = (float) ((480 - c_Resources.m_imgDialog.p_height()) / 2);
                int t_x3 = (int) (65.0f + t_x2);
                int t_y3 = (int) (t_y2 + 16.0f);
                int t_idx = 0;
                while (true) {
                    if (t_idx >= 4) {
                        break;
                    }
                    // Front thumbnail hit areas are 58 wide by 50 high at a 60 step, starting 65
                    // right of the dialog edge; the first hit ends the loop.
                    if (bb_autofit.g_VMouseY(true) < t_y3 || bb_autofit.g_VMouseY(true) > t_y3 + 50 || bb_autofit.g_VMouseX(true) < (t_idx * 60) + t_x3 || bb_autofit.g_VMouseX(true) > t_idx * 60 + t_x3 + 58) {
                        t_idx++;
                    } else {
                        m_selFront = t_idx;
                        Card.cardset = t_idx;
                        c_IGAudio.m_play(c_Resources.m_sndMenu, -1, 0, 1.0f);
                        m_save();
                        break;
                    }
                }
                // The back row uses the same sizes, starting at x +67 and y +88.
                int t_x4 = (int) (67.0f + t_x2);
                int t_y4 = (int) (t_y2 + 88.0f);
                int t_idx2 = 0;
                while (true) {
                    if (t_idx2 >= 4) {
                        break;
                    }
                    if (bb_autofit.g_VMouseY(true) >= t_y4 && bb_autofit.g_VMouseY(true) <= t_y4 + 50) {
                        if (bb_autofit.g_VMouseX(true) >= (t_idx2 * 60) + t_x4 && bb_autofit.g_VMouseX(true) <= t_idx2 * 60 + t_x4 + 58) {
                            m_selBack = t_idx2;
                            Card.backset = t_idx2;
                            c_IGAudio.m_play(c_Resources.m_sndMenu, -1, 0, 1.0f);
                            m_save();
                            break;
                        }
                    }
                    t_idx2++;
                }
                int t_idx3 = 0;
                // Each of the six columns is 46 wide at a 48 step. A y of 168-182 below the dialog
                // top picks plain colour index i, and a y of 184-202 picks background index i+6.
                while (t_idx3 <= 5) {
                    if (bb_autofit.g_VMouseY(true) >= (164.0f + t_y2) + 4.0f && bb_autofit.g_VMouseY(true) <= (164.0f + t_y2) + 18.0f && bb_autofit.g_VMouseX(true) >= ((115.0f + t_x2) + (t_idx3 * 48)) - 96.0f && bb_autofit.g_VMouseX(true) <= (((115.0f + t_x2) + (t_idx3 * 48)) + 46.0f) - 96.0f) {
                        m_selColor = t_idx3;
                        m_setTargetColor(t_idx3);
                        c_IGAudio.m_play(c_Resources.m_sndMenu, -1, 0, 1.0f);
                        m_save();
                    }
                    if (bb_autofit.g_VMouseY(true) >= (164.0f + t_y2) + 20.0f && bb_autofit.g_VMouseY(true) <= (164.0f + t_y2) + 38.0f && bb_autofit.g_VMouseX(true) >= ((115.0f + t_x2) + (t_idx3 * 48)) - 96.0f && bb_autofit.g_VMouseX(true) <= (((115.0f + t_x2) + (t_idx3 * 48)) + 46.0f) - 96.0f) {
                        // The background image is reloaded only when the choice changed; for
                        // example, column 0 selects 6 and loads bgs/02.png into m_imgBkg[1]. The
                        // target colour becomes the plain colour of the same column.
                        int t_old = m_selColor;
                        m_selColor = (t_idx3 * 1) + 6;
                        if (t_old != m_selColor && m_selColor < 12) {
                            c_Resources.m_imgBkg[1] = c_IGGraph.m_loadImage("bgs/0" + String.valueOf((t_idx3 * 1) + 2) + ".png", 0);
                        }
                        m_setTargetColor(t_idx3);
                        c_IGAudio.m_play(c_Resources.m_sndMenu, -1, 0, 1.0f);
                        m_save();
                    }
                    t_idx3++;
                }
                // The close button is a 37x37 area at the spot where the close image is drawn; a
                // hit there starts the slide-out.
                if (bb_autofit.g_VMouseX(true) >= 294.0f + t_x2 && bb_autofit.g_VMouseX(true) <= (294.0f + t_x2) + 37.0f && bb_autofit.g_VMouseY(true) >= t_y2 - 14.0f && bb_autofit.g_VMouseY(true) <= (t_y2 - 14.0f) + 37.0f) {
                    c_IGAudio.m_play(c_Resources.m_sndMenu, -1, 0, 1.0f);
                    m_hide();
                }
            }
        }
        return 0;
    }

    /**
     * From phase 0 or 3 this starts the slide-in, or reverses a slide-out, from the current m_y;
     * an open dialog is left as it is.
     */
    public static int m_show() {
        if (m_state != 2) {
            m_state = 1;
        }
        return 0;
    }
}
