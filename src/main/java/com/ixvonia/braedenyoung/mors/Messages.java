/*
 * Returns a random message for a difficulty level by pooling string-array resources of increasing
 * lengths. The pool is built on the first getMessage call and cached in mMessages, so later calls
 * on the same instance reuse it whatever difficulty they pass. concatAll does the joining.
 */
package com.ixvonia.braedenyoung.mors;

import android.content.Context;

import java.util.Arrays;
import java.util.Random;

public class Messages {
    private String[] mMessages;
    private Context mContext;

    public Messages(Context context) {
        mContext = context;
    }

    public String getMessage(int difficulty) {
        // For example, getMessage(1) followed by getMessage(5) on one instance both draw from
        // length_3 plus length_4.
        if (mMessages == null) {
            // Higher levels cover longer arrays: 3 takes length_4 through length_7, and 5 takes
            // length_5 through length_9. Any unlisted value, such as 0 or 6, falls back to the
            // level-1 pool.
            switch(difficulty) {
                case 1:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_3),
                            mContext.getResources().getStringArray(R.array.length_4));
                    break;
                case 2:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_4),
                            mContext.getResources().getStringArray(R.array.length_5));
                    break;
                case 3:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_4),
                            mContext.getResources().getStringArray(R.array.length_5),
                            mContext.getResources().getStringArray(R.array.length_6),
                            mContext.getResources().getStringArray(R.array.length_7));
                    break;
                case 4:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_5),
                            mContext.getResources().getStringArray(R.array.length_6),
                            mContext.getResources().getStringArray(R.array.length_7),
                            mContext.getResources().getStringArray(R.array.length_8));
                    break;
                case 5:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_5),
                            mContext.getResources().getStringArray(R.array.length_6),
                            mContext.getResources().getStringArray(R.array.length_7),
                            mContext.getResources().getStringArray(R.array.length_8),
                            mContext.getResources().getStringArray(R.array.length_9));
                    break;
                default:
                    mMessages = concatAll(mContext.getResources().getStringArray(R.array.length_3),
                            mContext.getResources().getStringArray(R.array.length_4));
            }
        }

        Random rand = new Random();
        // nextInt gives an index from 0 to length - 1 and throws IllegalArgumentException if the
        // pool is empty.
        int randInt = rand.nextInt(mMessages.length);
        return mMessages[randInt];
    }

    /**
     * Simple method to concatenate arrays
     * @param first the array placed first
     * @param rest the arrays appended after it, in order
     * @return a new array holding all elements
     */
    public static <T> T[] concatAll(final T[] first, final T[]... rest) {
        // Sums all lengths first so the result can be allocated once. For example, lengths 2, 3
        // and 1 give 6, with the later arrays copied at offsets 2 and 5.
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Arrays.copyOf copies first, pads with nulls to the full size and keeps first's runtime
        // element type.
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
