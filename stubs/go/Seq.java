// Stand-in for gomobile's go.Seq: keeps the application context the V2Ray core is bound to.
package go;

public final class Seq {
    public static Object context;

    public static void setContext(Object ctx) {
        context = ctx;
    }
}
