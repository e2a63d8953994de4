/*
 * Builds two lookup tables once at class load. A 128-entry category array assigns each index a
 * category through inclusive ranges. Each category picks a mask and a flag, and shortTable packs
 * the masked index into the high byte and the flag into the low byte. byteTable is a separate
 * 112-entry table in which later ranges overwrite earlier ones.
 */
package hex;

public abstract class HexTables {
    public static final short[] shortTable;
    public static final byte[] byteTable;

    static {
        byte[] source = new byte[128];
        fill(source, 0, (byte) 1, 15);
        fill(source, 16,  (byte) 2, 31);
        fill(source, 32, (byte) 3, 63);
        fill(source, 64, (byte) 0, 65);
        fill(source, 66, (byte) 4, 95);
        fill(source, 96, (byte) 5, 96);
        fill(source, 97, (byte) 6, 108);
        fill(source, 109, (byte) 7, 109);
        fill(source, 110, (byte) 6, 111);
        fill(source, 112, (byte) 8, 112);
        fill(source, 113, (byte) 9, 115);
        fill(source, 116, (byte) 10, 116);
        fill(source, 117, (byte) 0, 127);

        byte[] bTable = new byte[112];
        // This -2 default stays only where no later range writes.
        fill(bTable, 0, (byte) -2, bTable.length - 1);
        fill(bTable, 8, (byte) -1, 11);
        fill(bTable, 24, (byte) 0, 27);
        fill(bTable, 40, (byte) 16, 43);
        fill(bTable, 58, (byte) 0, 59);
        fill(bTable, 72, (byte) 0, 73);
        fill(bTable, 89, (byte) 16, 91);
        fill(bTable, 104, (byte) 16, 104);
        byteTable = bTable;

        byte[] mask = {0, 0, 0, 0, 31, 15, 15, 15, 7, 7, 7};
        byte[] flag = {-2, -2, -2, -2, 0, 48, 16, 64, 80, 32, 96};

        short[] sTable = new short[128];
        for (int i = 0; i < 128; i++) {
            int tl = source[i];
            int f = mask[tl] & i;
            // For example, i = 70 lies in 66..95, which is category 4 with mask 31 and flag 0, so
            // the entry is (70 & 31) << 8 = 1536; categories 0 to 3 have mask 0 and flag -2, which
            // gives -2.
            sTable[i] = (short) (f << 8 | flag[tl]);
        }

        shortTable = sTable;
    }

    /**
     * Both bounds are inclusive, and nothing is written when from exceeds to.
     */
    public static void fill(byte[] dest, int from, byte value, int to) {
        while (from <= to) {
            dest[from++] = value;
        }
    }
}
