/*
 * Runs an animated backdrop of 80 falling cards under a black overlay that fades in. m_start must
 * run before m_update or m_draw, and the three static arrays must already hold at least 80
 * entries. m_update moves each card down by its own speed and respawns cards that fall past the
 * bottom at a random x above the screen, with a new card id. The id ranges depend on the screen's
 * numSuits. m_draw draws each card at its own rotation, then covers the device with a black
 * rectangle at half of m_rectAlpha.
 */
package com.selratec.spidersolitairemax;

class c_CardRain {
    static Card[] m_cards;
    static float[] m_angle;
    static float[] m_speed;
    static float m_rectAlpha;

    public static int m_draw() {
        for (int i = 0; i < 80; i++) {
            c_IGGraph.m_setRotation(m_angle[i]);
            m_cards[i].draw(0, 1.0f);
        }
        c_IGGraph.m_setRotation(0.0f);
        c_IGGraph.m_setColor(0, 0, 0);
        c_IGGraph.m_setAlpha(m_rectAlpha * 0.5f);
        // The rectangle reaches 2 px past every edge of the virtual device, so no strip stays
        // uncovered.
        c_IGGraph.m_drawRect(-2.0f, -2.0f, bb_autofit.g_VDeviceWidth() + 4.0f, bb_autofit.g_VDeviceHeight() + 4.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_setAlpha(1.0f);
        return 0;
    }

    public static int m_update() {
        // Eased fade: each update closes 7.5% of the remaining gap to 1. From 0 it reaches 0.075
        // after one step and about 0.144 after two, and it snaps to exactly 1 once it reaches
        // 0.99.
        m_rectAlpha += (1.0f - m_rectAlpha) * 0.075f;
        if (m_rectAlpha >= 0.99f) {
            m_rectAlpha = 1.0f;
        }
        for (int i = 0; i < 80; i++) {
            m_cards[i].y += m_speed[i];
            m_cards[i].update();
            // A card respawns once its y reaches 546, which is 480 plus 66.
            if (m_cards[i].y >= 480 + 66) {
                m_cards[i].x = bb_random.g_Rnd2(0.0f, 800.0f);
                m_cards[i].y = -67.0f + bb_random.g_Rnd2(-30.0f, 0.0f);
                int m_numSuits = SpiderScreen.getScreen().numSuits;
                // The id ranges match those in m_start: 0 to 12 for one suit; 0 to 12 or 26 to 38
                // for two suits, each taken about half the time; and 0 to 51 for four suits. With
                // any other suit count the card keeps its old id.
                if (m_numSuits == 1) {
                    m_cards[i].id = bb_igfunctions.g_Rand(0, 12);
                } else if (m_numSuits == 2) {
                    if (bb_igfunctions.g_Rand(0, 100) > 50) {
                        m_cards[i].id = bb_igfunctions.g_Rand(0, 12);
                    } else {
                        m_cards[i].id = bb_igfunctions.g_Rand(26, 38);
                    }
                } else if (m_numSuits == 4) {
                    m_cards[i].id = bb_igfunctions.g_Rand(0, 51);
                }
            }
        }
        return 0;
    }

    public static int m_start() {
        float posX = 0.0f, posY = -67.0f;
        m_rectAlpha = 0.0f;
        for (int i = 0; i < 80; i++) {
            int m_numSuits = SpiderScreen.getScreen().numSuits;
            if (m_numSuits == 1) {
                m_cards[i] = new Card().initCard(
                        bb_igfunctions.g_Rand(0, 12),
                        posX + bb_random.g_Rnd2(-49.0f, 49.0f),
                        posY - bb_random.g_Rnd2(-30.0f, 0.0f), 0);
            } else if (m_numSuits == 2) {
                if (bb_igfunctions.g_Rand(0, 100) > 50) {
                    m_cards[i] = new Card().initCard(
                            bb_igfunctions.g_Rand(0, 12),
                            posX + bb_random.g_Rnd2(-49.0f, 49.0f),
                            posY - bb_random.g_Rnd2(-30.0f, 0.0f), 0);
                } else {
                    m_cards[i] = new Card().initCard(
                            bb_igfunctions.g_Rand(26, 38),
                            posX + bb_random.g_Rnd2(-49.0f, 49.0f),
                            posY - bb_random.g_Rnd2(-30.0f, 0.0f), 0);
                }
            } else if (m_numSuits == 4) {
                m_cards[i] = new Card().initCard(
                        bb_igfunctions.g_Rand(0, 51),
                        posX + bb_random.g_Rnd2(-49.0f, 49.0f),
                        posY - bb_random.g_Rnd2(-30.0f, 0.0f), 0);
            }
            m_speed[i] = bb_random.g_Rnd2(2.0f, 4.0f);
            // The next card moves right by 98 minus a random amount of up to 20. x wraps to 0 once
            // it passes 800.
            posX += 98 - bb_igfunctions.g_Rand(0, 20);
            if (posX > 800.0f) {
                posX = 0.0f;
            }
            m_angle[i] = bb_igfunctions.g_Rand(-25, 25);
            // Cards 0 to 19 are tinted 128 grey, cards 20 to 39 are tinted 192, and the rest are
            // drawn untinted.
            if (i < 20) {
                m_cards[i].setColor(128, 128, 128);
            } else {
                if (i < 40) {
                    m_cards[i].setColor(192, 192, 192);
                } else {
                    m_cards[i].setColor(255, 255, 255);
                }
            }
            // posY steps up 66 after cards 0, 10, 20 and so on. Card 0 sits in the -67 row, cards
            // 1 to 10 in the -133 row, cards 11 to 20 in the -199 row, and so on. Each card is
            // placed 0 to 30 below its row.
            if (i % 10 == 0) {
                posY -= 66;
            }
        }
        return 0;
    }
}
