package json2;

/**
 * Declares asArray and asElement on top of the two Ms interfaces.
 */
public interface JsonTreeNode extends Ms.c_2, Ms.a_2 {
    JsonSerializer asArray();

    JsonElement asElement();
}
