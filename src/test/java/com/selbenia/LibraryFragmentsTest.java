/*
 * Plain JUnit tests, with no Robolectric runner. They read an untyped JSON text through
 * CollectionAdapter, write it back, and check that a ClickDispatcher built with a PickerFragment
 * sets the picker's dismissed flag when clicked.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.AdapterProvider;
import com.ClickDispatcher;
import com.CollectionAdapter;
import com.PickerFragment;
import com.ValueReader;
import com.ValueWriter;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class LibraryFragmentsTest {
    // Untyped JSON: numbers come back as doubles, objects keep their order, and a value whose adapter is
    // the untyped one again (a plain Object) is written as an empty object.
    @Test
    public void collectionAdapterReadsAndWritesUntypedJson() {
        CollectionAdapter adapter = new CollectionAdapter(new AdapterProvider());
        Map map = (Map) adapter.read(new ValueReader(new StringReader("{\"b\":[1,\"x\",true,null],\"a\":{}}")));
        // Keys come back in the order "b" then "a", the order of the text, not sorted.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(map.keySet().toArray()));
        assertEquals(Arrays.asList(1.0, "x", true, null), map.get("b"));
        assertEquals(Collections.emptyMap(), map.get("a"));

        StringWriter out = new StringWriter();
        adapter.write(new ValueWriter(out), map);
        // The 1 was read as 1.0 and is written back that way.
        assertEquals("{\"b\":[1.0,\"x\",true,null],\"a\":{}}", out.toString());

        out = new StringWriter();
        adapter.write(new ValueWriter(out), new Object());
        assertEquals("{}", out.toString());
    }

    @Test
    public void pickerClickDismissesThePicker() {
        PickerFragment picker = new PickerFragment();
        // The flag is cleared first, so the assertion shows that the click set it.
        picker.dismissed = false;
        // The view passed to onClick is null; the dispatcher is built with 0 and the picker.
        new ClickDispatcher(0, picker).onClick(null);
        assertTrue(picker.dismissed);
    }
}
