/*
 * Shuffles in place by swapping each position with a randomly drawn index no greater than it. One
 * version works on a c_Stack3 and one on an int array.
 */
package com.selratec.spidersolitairemax;

class c_Shuffler {
    public c_Shuffler() {
    }
    /**
     * Swaps each position from 1 upward with an index from g_Rnd3(f_src+1), itself included.
     * Lengths 0 and 1 stay unchanged.
     */
    public static void m_Shuffle(c_Stack3 f_stack) {
        int f_dest=0;
        for(int f_src=1;f_src<f_stack.p_Length2();f_src=f_src+1){
            f_dest=(int)bb_random.g_Rnd3(f_src+1);
            int t_temp=f_stack.p_Get(f_dest);
            f_stack.p_Set2(f_dest,f_stack.p_Get(f_src));
            f_stack.p_Set2(f_src,t_temp);
        }
    }
    public static void m_Shuffle2(int[] f_arr) {
        int f_dest=0;
        // Unlike m_Shuffle, this starts at index 0, which is swapped with an index drawn from
        // g_Rnd3(1); an empty array is left unchanged.
        for(int f_i=0;f_i<bb_std_lang.length(f_arr);f_i=f_i+1){
            f_dest=(int)bb_random.g_Rnd3(f_i+1);
            int t_temp=f_arr[f_dest];
            f_arr[f_dest]=f_arr[f_i];
            f_arr[f_i]=t_temp;
        }
    }
}
