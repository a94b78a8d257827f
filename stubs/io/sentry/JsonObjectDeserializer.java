// Stand-in for the error-reporting SDK's JSON tree builder parts that com.TaggedHolder uses: its frames and reader steps.
package io.sentry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class JsonObjectDeserializer {
    private JsonObjectDeserializer() {}

    /** A frame of the tree being built. */
    public interface Token {
        Object getValue();
    }

    /** An array frame. */
    public static final class TokenArray implements Token {
        public final ArrayList value = new ArrayList();

        @Override
        public Object getValue() {
            return value;
        }
    }

    /** An object frame. */
    public static final class TokenMap implements Token {
        public final LinkedHashMap value = new LinkedHashMap();

        @Override
        public Object getValue() {
            return value;
        }
    }

    /** A name frame. */
    public static final class TokenName implements Token {
        public final String value;

        public TokenName(String value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }

    /** A single-value frame. */
    public static final class TokenPrimitive implements Token {
        public final Object value;

        public TokenPrimitive(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }
    }

    /** A reader step that yields one JSON value. */
    public interface NextValue {
        Object nextValue();
    }

    /** The reader step for kind 0, a string, or 1, a boolean. */
    public static final class NextReaderValue implements NextValue {
        public final JsonObjectReader reader;
        public final int kind;

        public NextReaderValue(JsonObjectReader reader, int kind) {
            this.reader = reader;
            this.kind = kind;
        }

        @Override
        public Object nextValue() {
            return reader.read(kind == 0 ? 7 : 8);
        }
    }
}
