package Ur;

/**
 * A function of eleven arguments under its short name, as the Java lambda classes implement it: a suspend lambda
 * over ten values, the eleventh argument its continuation (a combine of ten flows hands its latest values to it).
 */
public interface b_2 {
    Object a(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9,
            Object p10, Object p11);
}
