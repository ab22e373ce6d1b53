/*
 * Holds a shared static Random field that starts out null.
 */
package infoc.loader;

import java.util.Random;

public class RandomHolder {

    public static Random random = null;
    
    static {
    	Random ra = new Random(System.currentTimeMillis());
    }
}
