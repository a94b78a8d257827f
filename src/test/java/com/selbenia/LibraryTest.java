package com.selbenia;

import static org.junit.Assert.assertEquals;

import com.MultiAdapter;
import com.ObjectJsonWriter;
import com.ServerHolder;
import com.SettingType;
import com.TaggedHolder;

import java.io.StringWriter;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static String json(Object value) throws Exception {
        StringWriter out = new StringWriter();
        new MultiAdapter(5).writeValue(new ObjectJsonWriter(out), io.sentry.NoOpLogger.instance, value);
        return out.toString();
    }

    @Test
    public void settingsTextParsesAndPrintsBack() {
        assertEquals("1123", TaggedHolder.parse("1123").toString());
        assertEquals("1-2-", TaggedHolder.parse("1x2-").toString());
        // Wrong prefix, or too short for one code per setting: every setting unset.
        assertEquals("1---", TaggedHolder.parse("0123").toString());
        assertEquals("1---", TaggedHolder.parse("112").toString());
        TaggedHolder holder = TaggedHolder.parse("1---");
        holder.setLevelFromCode(SettingType.AD_STORAGE, -10);
        holder.setLevelFromCode(SettingType.ANALYTICS_STORAGE, 30);
        holder.setLevelFromCode(SettingType.AD_USER_DATA, -20);
        assertEquals("1231", holder.toString());
        holder.setLevelFromCode(SettingType.AD_STORAGE, 0);
        holder.setLevelFromCode(SettingType.AD_USER_DATA, 5);
        assertEquals("113-", TaggedHolder.parse(holder.toString()).toString());
    }

    @Test
    public void writeValueWritesScalarsAsJson() throws Exception {
        assertEquals("null", json(null));
        assertEquals("\"a\\\"b\\\\c\\n\\u0001\"", json("a\"b\\c\n\u0001"));
        assertEquals("\"x\"", json('x'));
        assertEquals("true", json(new AtomicBoolean(true)));
        assertEquals("12", json(12));
        assertEquals("2.5", json(2.5));
        assertEquals("\"1970-01-01T00:00:01.500Z\"", json(new Date(1500)));
        assertEquals("\"Europe/Paris\"", json(TimeZone.getTimeZone("Europe/Paris")));
        assertEquals("\"fr_FR\"", json(Locale.FRANCE));
        assertEquals("\"http://a/b?c\"", json(URI.create("http://a/b?c")));
        assertEquals("\"AD_STORAGE\"", json(SettingType.AD_STORAGE));
    }

    static class Point {
        int x = 1;
        String label = "p";
        List<Integer> tail = Arrays.asList(2, 3);
    }

    @Test
    public void writeValueWritesCollectionsMapsAndObjects() throws Exception {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", Arrays.asList(1, "two", null));
        map.put(7, "skipped: not a String key");
        map.put("b", null);
        map.put("c", new HashMap<>());
        map.put("d", new String[]{"x", "y"});
        map.put("e", new AtomicIntegerArray(new int[]{4, 5}));
        assertEquals("{\"a\":[1,\"two\",null],\"b\":null,\"c\":{},\"d\":[\"x\",\"y\"],\"e\":[4,5]}", json(map));
        assertEquals("[[],[[1]]]", json(Arrays.asList(new ArrayList<>(), Arrays.asList(Arrays.asList(1)))));
        // An unknown object is written as its fields.
        assertEquals("{\"x\":1,\"label\":\"p\",\"tail\":[2,3]}", json(new Point()));
    }

    @Test
    public void appendQueryParamsEncodesAndJoins() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        assertEquals("http://h/p", ServerHolder.appendQueryParams("http://h/p", params));
        params.put("q", "a b&c");
        params.put("empty", null);
        assertEquals("http://h/p?q=a+b%26c&empty=", ServerHolder.appendQueryParams("http://h/p", params));
        assertEquals("http://h/p?x=1&q=a+b%26c&empty=", ServerHolder.appendQueryParams("http://h/p?x=1", params));
        assertEquals("http://h/p?x=1&q=a+b%26c&empty=", ServerHolder.appendQueryParams("http://h/p?x=1&", params));
    }
}
