/*
 * Chooses the interface language and fills m_messages from the matching section of text.txt.
 * m_setup sets m_language from the config or the OS language. m_load resolves a language of 0
 * against m_supportedLanguages, then scans the file for the bracketed section and stores each
 * entry's value in order, so messages are addressed by position.
 */
package com.selratec.spidersolitairemax;

class c_Texts extends Object{
    static int m_language;
    static String[] m_supportedLanguages;
    static String[] m_messages;
    public static int m_setup(){ 
        // Without a configured language, any OS language other than "pt" falls back to index 1.
        if(c_Config.m_language>0){
            m_language=c_Config.m_language;
        }else{
            m_language=1;
            if(bb_igfunctions.g_getOSLanguage().compareTo("pt")==0){
                m_language=2;
            }
        }
        return 0;
    }
    
    public static int m_load(){ 
        String[] t_lines=new String[0];
        String t_lang="";
        if(m_language==0){
            t_lang=bb_igfunctions.g_getOSLanguage();
            m_language=1;
            // The search starts at index 1, so index 0 is never chosen; with several matches, the
            // last one wins.
            for(int t_f=1;t_f<=bb_std_lang.length(m_supportedLanguages)-1;t_f=t_f+1){
                if(m_supportedLanguages[t_f].compareTo(t_lang)==0){
                    m_language=t_f;
                }
            }
        }
        t_lang=m_supportedLanguages[m_language];
        bb_std_lang.print("loading language: "+t_lang);
        String t_str=bb_app.g_LoadString("text.txt");
        if(t_str.length()<1){
            bb_std_lang.error("Could not load game messages!");
        }
        t_lines=bb_std_lang.split(t_str,"\n");
        if(bb_std_lang.length(t_lines)<1){
            bb_std_lang.print("Erro: tamanho das linhas = "+String.valueOf(bb_std_lang.length(t_lines)));
        }else{
            int t_fr=0;
            int t_done=0;
            int t_langFound=0;
            int t_msgCount=0;
            while(t_done==0){
                // Lines shorter than four characters are skipped entirely, including short message
                // lines. The header is compared as a four-character prefix, so only a
                // two-character code can match.
                if(t_lines[t_fr].length()>=4){
                    if(bb_igfunctions.g_Left(t_lines[t_fr],4).compareTo("["+t_lang+"]")==0){
                        t_langFound=1;
                    }else{
                        if(t_langFound==1 && t_lines[t_fr].length()>1){
                            if(bb_igfunctions.g_Left(t_lines[t_fr],1).compareTo("[")==0){
                                t_done=1;
                            }else{
                                // Only the text between the first and second '=' is kept, so
                                // "a=b=c" stores "b".
                                String[] t_tmpStr=bb_std_lang.split(t_lines[t_fr],"=");
                                m_messages[t_msgCount]=t_tmpStr[1];
                                t_msgCount+=1;
                            }
                        }
                    }
                }
                t_fr+=1;
                if(t_fr>bb_std_lang.length(t_lines)-1){
                    t_done=1;
                }
            }
            // The loop also stops at the last line, so a missing section is reported only here.
            if(t_langFound==0){
                bb_std_lang.error("Messages for language ["+t_lang+"] not found!");
            }
        }
        return 0;
    }
}
