/*
 * Holds the game's shared images, sounds and GUI font in static fields and fills them in two
 * steps. m_preload reads the theme selection first, then loads the backgrounds chosen from it and
 * the GUI font, adjusts a few glyph metrics and loads the texts. m_load fetches the card sheets,
 * card backs, dialog and menu images and four sounds. Neither method allocates m_cardsImg,
 * m_backImg or m_imgBkg, so those arrays must already have enough slots before either call.
 */
package com.selratec.spidersolitairemax;

class c_Resources {
    static c_IGImage[] m_cardsImg;
    static c_IGImage[] m_backImg;
    static c_IGImage m_imgAlert;
    static c_IGImage m_imgMenu;
    static c_IGImage m_imgIGLogo;
    static c_IGImage m_imgTriangle;
    static c_IGImage m_imgDialog;
    static c_IGImage m_imgClose;
    static c_IGImage m_imgColorBox;
    static c_IGImage m_imgSelBox1;
    static c_IGImage m_imgSelBox2;
    static c_IGImage m_imgBgThumbs;
    static c_IGImage[] m_imgBkg;
    static c_IGAudio m_sndCard;
    static c_IGAudio m_sndFlip;
    static c_IGAudio m_sndWrong;
    static c_IGAudio m_sndMenu;
    static c_IGFont m_fntGUI;
    public static int m_preload() {
        // Must run first, because m_selColor is read from the theme selector's loaded state right
        // below.
        c_ThemeSelector.m_load();
        c_Resources.m_imgBkg[0]=c_IGGraph.m_loadImage("bgs/01.png",0);
        // A second background is loaded only for colour selections above 5, with file number
        // selColor - 4. For example, selColor 6 puts "bgs/02.png" in slot 1, while slot 0 always
        // holds "bgs/01.png".
        if (c_ThemeSelector.m_selColor>5) {
            c_Resources.m_imgBkg[1]=c_IGGraph.m_loadImage("bgs/0"+String.valueOf(c_ThemeSelector.m_selColor-4)+".png",0);
        }
        c_Resources.m_fntGUI=c_IGGraph.m_loadFont("fntgui");
        // Adjust glyph metrics of a few characters in the GUI font
        c_Resources.m_fntGUI.m_posY[bb_igfunctions.g_Asc("v")]+=1;
        c_Resources.m_fntGUI.m_height[bb_igfunctions.g_Asc("v")]-=4;
        c_Resources.m_fntGUI.m_posY[bb_igfunctions.g_Asc("w")]+=1;
        c_Resources.m_fntGUI.m_height[bb_igfunctions.g_Asc("w")]-=4;
        c_Resources.m_fntGUI.m_posY[bb_igfunctions.g_Asc("u")]+=1;
        c_Resources.m_fntGUI.m_height[bb_igfunctions.g_Asc("u")]-=4;
        c_Resources.m_fntGUI.m_posY[bb_igfunctions.g_Asc("ó")]+=1;
        c_Resources.m_fntGUI.m_height[bb_igfunctions.g_Asc("ó")]-=4;
        c_Resources.m_fntGUI.m_width[bb_igfunctions.g_Asc(".")]-=2;
        c_Resources.m_fntGUI.m_height[bb_igfunctions.g_Asc("y")]-=4;
        c_Texts.m_load();
        return 0;
    }
    public static int m_load() {
        // Card sheets 0 to 3 go into m_cardsImg and card backs 0 to 3 into m_backImg, so both
        // arrays need at least four slots.
        for (int i=0;i<4;i=i+1) {
            c_Resources.m_cardsImg[i]=c_IGGraph.m_loadAnimImage("cards"+String.valueOf(i)+".png",98,133,52,0);
        }
        for (int i2=0;i2<4;i2=i2+1) {
            c_Resources.m_backImg[i2]=c_IGGraph.m_loadImage("cardback"+String.valueOf(i2)+".png",0);
        }
        c_Resources.m_imgAlert=c_IGGraph.m_loadImage("alert.png",0);
        c_Resources.m_imgMenu=c_IGGraph.m_loadImage("menu.png",0);
        c_Resources.m_imgTriangle=c_IGGraph.m_loadImage("triangle.png",0);
        // The triangle's drawing handle is set to (9,9) right after loading, so later draws of it
        // are placed relative to that point.
        c_IGGraph.m_setImageHandle(c_Resources.m_imgTriangle,9,9);
        c_Resources.m_imgIGLogo=c_IGGraph.m_loadImage("iglogos.png",0);
        c_Resources.m_imgDialog=c_IGGraph.m_loadImage("dialog.png",0);
        c_Resources.m_imgClose=c_IGGraph.m_loadImage("close.png",0);
        c_Resources.m_imgSelBox1=c_IGGraph.m_loadImage("selbox1.png",0);
        c_Resources.m_imgSelBox2=c_IGGraph.m_loadImage("selbox2.png",0);
        c_Resources.m_imgColorBox=c_IGGraph.m_loadImage("colorbox.png",0);
        c_Resources.m_imgBgThumbs=c_IGGraph.m_loadImage("bgthumbs.png",0);
        c_Resources.m_sndCard=c_IGAudio.m_loadAudio("sounds/deal");
        c_Resources.m_sndFlip=c_IGAudio.m_loadAudio("sounds/flip");
        c_Resources.m_sndWrong=c_IGAudio.m_loadAudio("sounds/wrong");
        c_Resources.m_sndMenu=c_IGAudio.m_loadAudio("sounds/click2");
        return 0;
    }
    public c_Resources() {
    }
}
