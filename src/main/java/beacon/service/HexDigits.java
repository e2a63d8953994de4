package beacon.service;

/**
 * Upper-case hexadecimal digits, indexed by nibble value.
 */
public abstract class HexDigits {
    /**
     * Index 0 to 15. For example, byte 0x3F yields '3' then 'F'.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
}
