// Stand-in: the obfuscated name of kotlin.text.StringsKt; a is contains$default.
package k.o;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
