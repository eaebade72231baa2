/*
 * Views an array as a fixed-size List through Arrays.asList.
 */
package util;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

}
