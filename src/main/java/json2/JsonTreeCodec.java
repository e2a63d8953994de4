package json2;

/**
 * Only merges the two Ms interfaces and declares nothing itself.
 */
public interface JsonTreeCodec extends Ms.d_2, Ms.b_2 {
}
