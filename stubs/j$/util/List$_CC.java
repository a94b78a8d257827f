// Stand-in for the desugar library's j$.util.List$_CC (List default methods): hands on to java.util.List.
package j$.util;

import java.util.Comparator;
import java.util.List;

public final class List$_CC {
    private List$_CC() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void $default$sort(List list, Comparator comparator) { list.sort(comparator); }
}
