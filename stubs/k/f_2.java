// Stand-in: the obfuscated name of kotlin.Unit, the value a coroutine body returns.
package k;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
