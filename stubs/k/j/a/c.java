// Stand-in: the obfuscated name of kotlin.jvm.functions.Function2; b is invoke, seen erased.
package k.j.a;

public interface c<P1, P2, R> {
    R b(Object p1, Object p2);
}
