/*
 * Builds eighteen public lookup maps once, at class initialization. Each map is keyed by the
 * string a kotlinx.html enum constant reports through getRealValue and holds that constant, so a
 * caller can turn such a string back into its constant with get. A string with no matching
 * constant gives null. Each map is filled in the order values() returns the constants, and
 * LinkedHashMap keeps that order for iteration. Each block sizes its map from V_2.a applied to the
 * constant count, raised to at least 16, then assigns the map to its field. Field letters follow
 * the build order, though b is declared before a.
 */
package Es;

import Ir.V_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.html.AreaShape;
import kotlinx.html.ButtonFormEncType;
import kotlinx.html.ButtonFormMethod;
import kotlinx.html.ButtonType;
import kotlinx.html.CommandType;
import kotlinx.html.Dir;
import kotlinx.html.Draggable;
import kotlinx.html.FormEncType;
import kotlinx.html.FormMethod;
import kotlinx.html.IframeSandbox;
import kotlinx.html.ImgLoading;
import kotlinx.html.InputFormEncType;
import kotlinx.html.InputFormMethod;
import kotlinx.html.InputType;
import kotlinx.html.KeyGenKeyType;
import kotlinx.html.RunAt;
import kotlinx.html.ScriptCrossorigin;
import kotlinx.html.TextAreaWrap;
import kotlinx.html.ThScope;

public abstract class h_2 {

    /**
     * Draggable constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap b;
    /**
     * Dir constants, keyed by their getRealValue string; the first map built.
     */
    public static final LinkedHashMap a;
    /**
     * RunAt constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap c;
    /**
     * ButtonFormEncType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap d;
    /**
     * ButtonFormMethod constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap e;
    /**
     * ButtonType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap f;
    /**
     * CommandType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap g;
    /**
     * FormEncType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap h;
    /**
     * FormMethod constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap i;
    /**
     * IframeSandbox constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap j;
    /**
     * ImgLoading constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap k;
    /**
     * InputType constants, keyed by their getRealValue string; built before the two input form
     * maps.
     */
    public static final LinkedHashMap l;
    /**
     * InputFormEncType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap m;
    /**
     * InputFormMethod constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap n;
    /**
     * KeyGenKeyType constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap o;
    /**
     * ScriptCrossorigin constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap p;
    /**
     * TextAreaWrap constants, keyed by their getRealValue string.
     */
    public static final LinkedHashMap q;
    /**
     * ThScope constants, keyed by their getRealValue string; the last map built.
     */
    public static final LinkedHashMap r;

    static {
        // Shared scratch value, recomputed from V_2.a before each map is created, so no block
        // depends on the previous block's result.
        int capacity;

        // values() returns a fresh array in declaration order, and that order becomes the map's
        // iteration order.
        Dir[] dirs = Dir.values();
        capacity = V_2.a(dirs.length);
        // Capacity has a floor of 16. A V_2.a result of 5 gives 16, while 40 stays 40.
        LinkedHashMap dirMap = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
        for (Dir dir : dirs) {
            // If two constants reported the same string, the later one would replace the earlier
            // as the value, while the key keeps its first position.
            dirMap.put(dir.getRealValue(), dir);
        }
        // Assigned only after the loop, so the field never refers to a partly filled map.
        a = dirMap;

        Draggable[] draggables = Draggable.values();
        capacity = V_2.a(draggables.length);
        // Same sizing rule as the Dir block with the comparison reversed: both pick the larger of
        // capacity and 16.
        LinkedHashMap draggableMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Draggable draggable : draggables) {
            draggableMap.put(draggable.getRealValue(), draggable);
        }
        b = draggableMap;

        RunAt[] runAts = RunAt.values();
        capacity = V_2.a(runAts.length);
        LinkedHashMap runAtMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (RunAt runAt : runAts) {
            runAtMap.put(runAt.getRealValue(), runAt);
        }
        c = runAtMap;

        // Built like the others but not kept in a field
        AreaShape[] areaShapes = AreaShape.values();
        capacity = V_2.a(areaShapes.length);
        int areaShapeCapacity = capacity < 16 ? 16 : capacity;
        Map areaShapeMap = new LinkedHashMap<>(areaShapeCapacity);
        for (AreaShape areaShape : areaShapes) {
            areaShapeMap.put(areaShape.getRealValue(), areaShape);
        }

        ButtonFormEncType[] buttonFormEncTypes = ButtonFormEncType.values();
        capacity = V_2.a(buttonFormEncTypes.length);
        LinkedHashMap buttonFormEncTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ButtonFormEncType buttonFormEncType : buttonFormEncTypes) {
            buttonFormEncTypeMap.put(buttonFormEncType.getRealValue(), buttonFormEncType);
        }
        // Each type gets its own map, so a lookup in d only ever returns a ButtonFormEncType,
        // never a constant of another type.
        d = buttonFormEncTypeMap;

        ButtonFormMethod[] buttonFormMethods = ButtonFormMethod.values();
        capacity = V_2.a(buttonFormMethods.length);
        LinkedHashMap buttonFormMethodMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ButtonFormMethod buttonFormMethod : buttonFormMethods) {
            buttonFormMethodMap.put(buttonFormMethod.getRealValue(), buttonFormMethod);
        }
        e = buttonFormMethodMap;

        ButtonType[] buttonTypes = ButtonType.values();
        capacity = V_2.a(buttonTypes.length);
        LinkedHashMap buttonTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ButtonType buttonType : buttonTypes) {
            buttonTypeMap.put(buttonType.getRealValue(), buttonType);
        }
        f = buttonTypeMap;

        CommandType[] commandTypes = CommandType.values();
        capacity = V_2.a(commandTypes.length);
        LinkedHashMap commandTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (CommandType commandType : commandTypes) {
            commandTypeMap.put(commandType.getRealValue(), commandType);
        }
        g = commandTypeMap;

        FormEncType[] formEncTypes = FormEncType.values();
        capacity = V_2.a(formEncTypes.length);
        LinkedHashMap formEncTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FormEncType formEncType : formEncTypes) {
            formEncTypeMap.put(formEncType.getRealValue(), formEncType);
        }
        h = formEncTypeMap;

        FormMethod[] formMethods = FormMethod.values();
        capacity = V_2.a(formMethods.length);
        LinkedHashMap formMethodMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FormMethod formMethod : formMethods) {
            formMethodMap.put(formMethod.getRealValue(), formMethod);
        }
        i = formMethodMap;

        IframeSandbox[] iframeSandboxes = IframeSandbox.values();
        capacity = V_2.a(iframeSandboxes.length);
        LinkedHashMap iframeSandboxMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (IframeSandbox iframeSandbox : iframeSandboxes) {
            iframeSandboxMap.put(iframeSandbox.getRealValue(), iframeSandbox);
        }
        j = iframeSandboxMap;

        ImgLoading[] imgLoadings = ImgLoading.values();
        capacity = V_2.a(imgLoadings.length);
        LinkedHashMap imgLoadingMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ImgLoading imgLoading : imgLoadings) {
            imgLoadingMap.put(imgLoading.getRealValue(), imgLoading);
        }
        k = imgLoadingMap;

        InputType[] inputTypes = InputType.values();
        capacity = V_2.a(inputTypes.length);
        LinkedHashMap inputTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (InputType inputType : inputTypes) {
            inputTypeMap.put(inputType.getRealValue(), inputType);
        }
        l = inputTypeMap;

        InputFormEncType[] inputFormEncTypes = InputFormEncType.values();
        capacity = V_2.a(inputFormEncTypes.length);
        LinkedHashMap inputFormEncTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (InputFormEncType inputFormEncType : inputFormEncTypes) {
            inputFormEncTypeMap.put(inputFormEncType.getRealValue(), inputFormEncType);
        }
        m = inputFormEncTypeMap;

        InputFormMethod[] inputFormMethods = InputFormMethod.values();
        capacity = V_2.a(inputFormMethods.length);
        LinkedHashMap inputFormMethodMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (InputFormMethod inputFormMethod : inputFormMethods) {
            inputFormMethodMap.put(inputFormMethod.getRealValue(), inputFormMethod);
        }
        n = inputFormMethodMap;

        KeyGenKeyType[] keyGenKeyTypes = KeyGenKeyType.values();
        capacity = V_2.a(keyGenKeyTypes.length);
        LinkedHashMap keyGenKeyTypeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (KeyGenKeyType keyGenKeyType : keyGenKeyTypes) {
            keyGenKeyTypeMap.put(keyGenKeyType.getRealValue(), keyGenKeyType);
        }
        o = keyGenKeyTypeMap;

        ScriptCrossorigin[] scriptCrossorigins = ScriptCrossorigin.values();
        capacity = V_2.a(scriptCrossorigins.length);
        LinkedHashMap scriptCrossoriginMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ScriptCrossorigin scriptCrossorigin : scriptCrossorigins) {
            scriptCrossoriginMap.put(scriptCrossorigin.getRealValue(), scriptCrossorigin);
        }
        p = scriptCrossoriginMap;

        TextAreaWrap[] textAreaWraps = TextAreaWrap.values();
        capacity = V_2.a(textAreaWraps.length);
        LinkedHashMap textAreaWrapMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (TextAreaWrap textAreaWrap : textAreaWraps) {
            textAreaWrapMap.put(textAreaWrap.getRealValue(), textAreaWrap);
        }
        q = textAreaWrapMap;

        ThScope[] thScopes = ThScope.values();
        capacity = V_2.a(thScopes.length);
        LinkedHashMap thScopeMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ThScope thScope : thScopes) {
            thScopeMap.put(thScope.getRealValue(), thScope);
        }
        // Last assignment; after it, every one of the eighteen fields is non-null.
        r = thScopeMap;
    }
}
