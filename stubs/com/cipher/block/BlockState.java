// Stand-in for the AWS WAF mobile SDK's string cipher state (the SDK is not served): the block position and
// halves its string decoding keeps. The cipher's key schedule and round tables are the SDK's decoder, which is
// not written here: both calls refuse (they are reached only after the SDK's class lookup, which fails first).
package com.cipher.block;

public final class BlockState {
    public int index;
    public int left;
    public int right;

    public static void toggleKeyOrder(int[] keys) {
        throw new UnsupportedOperationException("WAF SDK string cipher");
    }

    public static int roundFunction(int half) {
        throw new UnsupportedOperationException("WAF SDK string cipher");
    }
}
