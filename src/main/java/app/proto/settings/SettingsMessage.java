/*
 * Defines a message with a string value and a map from string keys to StringMap messages, each
 * holding a string-to-string map, and both classes follow the same pattern. Builders made from the
 * shared default instance fill a message, b writes the fields to an output, m sums their sizes and
 * caches the result in c_4, and n handles each o.i_2 operation, including reading from an input
 * stream and handing out the default instance and a lazily built parser.
 */
package app.proto.settings;

import com.calvadex.core.l;
import com.calvadex.core.m;
import com.calvadex.core.o;
import com.calvadex.core.s;
import com.calvadex.core.t;
import com.calvadex.core.v;
import com.calvadex.core.x;

import java.io.IOException;
import java.util.Map;

public final class SettingsMessage extends o<SettingsMessage, SettingsMessage.SettingsBuilder> implements v {

    /**
     * Built once in the static block; GET_DEFAULT_INSTANCE and IS_INITIALIZED return it, and each
     * builder and the parser are constructed from it.
     */
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        DEFAULT_INSTANCE.t();
    }

    /**
     * Volatile so that the unlocked first check in GET_PARSER sees a fully built parser once
     * another thread has set it.
     */
    private static volatile x<SettingsMessage> PARSER;

    private int bitField0;
    /**
     * Field 2: map of string keys to StringMap values.
     */
    private t<String, StringMap> settings = t.d();
    /**
     * Field 1: string value.
     */
    private String value_ = "";

    private SettingsMessage() {
    }

    private t<String, StringMap> getSettings() {
        return settings;
    }

    /**
     * Before any change, settings is replaced by settings.h() whenever settings.j() is false;
     * putSettings reaches the map only through here.
     */
    private t<String, StringMap> getMutableSettings() {
        if (!settings.j()) {
            settings = settings.h();
        }
        return settings;
    }

    private Map<String, StringMap> getMutableSettingsMap() {
        return getMutableSettings();
    }

    /**
     * The builder constructor is private, so callers outside this class get a builder only through
     * here.
     */
    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.u();
    }

    /**
     * A null value is refused by throw null, which raises NullPointerException, so setValue never
     * stores null.
     */
    private void setValue(
            String value) {
        if (value == null) {
            throw null;
        }

        value_ = value;
    }

    public String getValue() {
        return value_;
    }

    /**
     * value_ is written as field 1 only when non-empty, then each entry as field 2; m must test
     * the same conditions so its size matches what is written here.
     */
    @Override
    public void b(
            com.a.a.g_2 output)
            throws com.a.a.g_2.b_2 {
        if (!value_.isEmpty()) {
            output.k(1, getValue());
        }
        for (Map.Entry<String, StringMap> entry :
                getSettings().entrySet()) {
            SettingsDefaults.DEFAULTS.e(output, 2, entry.getKey(), entry.getValue());
        }
    }

    /**
     * c_4 holding -1 means the size is not yet computed. Example: an empty value_ and no entries
     * sum to 0, which is stored, so the next call returns 0 at once.
     */
    @Override
    public int m() {
        int size = c_4;
        if (size != -1) return size;

        size = 0;
        if (!value_.isEmpty()) {
            size += com.a.a.g_2
                    .v(1, getValue());
        }
        for (Map.Entry<String, StringMap> entry :
                getSettings().entrySet()) {
            size += SettingsDefaults.DEFAULTS.a(2, entry.getKey(), entry.getValue());
        }
        c_4 = size;
        return size;
    }

    /**
     * What arg0 and arg1 hold differs per operation, as the casts show, and any operation not
     * listed throws UnsupportedOperationException.
     */
    @Override
    protected final Object n(o.i_2 method, Object arg0,
                             Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SettingsMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                settings.i();
                return null;
            }
            case NEW_BUILDER: {
                return new SettingsMessage.SettingsBuilder();
            }
            // arg0 is the visitor and arg1 the other message; visitor.f gets both strings with
            // whether each is non-empty, and visitor.e gets both maps.
            case VISIT: {
                o.j_2 visitor = (o.j_2) arg0;
                SettingsMessage other = (SettingsMessage) arg1;
                value_ = visitor.f(
                        !value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                settings = visitor.e(
                        settings, other.getSettings());
                // Bits are ORed in only for the o.h_2.a visitor; with any other visitor bitField0
                // keeps its value.
                if (visitor == o.h_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            // Reads until tag 0, or until input.m returns false for a tag not handled here; tag 10
            // fills value_ and tag 18 fills settings, the fields b writes as 1 and 2. A repeated
            // tag 10 overwrites value_, while every tag 18 feeds the same map.
            case MERGE_FROM_STREAM: {
                com.a.a.j_2 input = (com.a.a.j_2) arg0;
                l extensionRegistry = (l) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.d();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.m(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.E();

                                value_ = s;
                                break;
                            }
                            case 18: {
                                // Same guard as getMutableSettings, done inline before DEFAULTS.g
                                // receives the map.
                                if (!settings.j()) {
                                    settings = settings.h();
                                }

                                SettingsDefaults.DEFAULTS.g(settings, input, extensionRegistry);
                                break;
                            }
                        }
                    } catch (m e) {
                        // Both failure kinds leave the loop as a RuntimeException wrapping an m
                        // that has had b(this) called on it; an IOException is first turned into
                        // an m carrying its message.
                        e.b(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        m wrapped = new m(
                                e.getMessage());
                        wrapped.b(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so once its loop stops, control falls into this
            // case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // The inner test stops two threads that both saw null from each building a parser; the
            // outer one skips the lock once PARSER is set.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (SettingsMessage.class) {
                        if (PARSER == null) {
                            PARSER = new o.c_2<SettingsMessage>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class SettingsBuilder extends
            o.b_2<
                    SettingsMessage, SettingsBuilder> implements v {
        private SettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public SettingsBuilder setValue(
                String value) {
            // Each builder setter calls e() before changing the message held in b, and returns
            // this so calls chain.
            e();
            ((SettingsMessage) b).setValue(value);
            return this;
        }

        public SettingsBuilder putSettings(
                String key,
                StringMap value) {
            // A null key or value throws NullPointerException before e() runs or the map is
            // touched.
            if (key == null) {
                throw null;
            }
            if (value == null) {
                throw null;
            }
            e();
            ((SettingsMessage) b).getMutableSettingsMap().put(
                    key, value);
            return this;
        }
    }

    private static final class SettingsDefaults {
        /**
         * Single entry helper used per settings entry by b (through e), m (through a) and the
         * stream case (through g), with STRING keys defaulting to "" and MESSAGE values defaulting
         * to StringMap's default instance.
         */
        static final s<String, StringMap> DEFAULTS =
                s.c(
                        com.a.a.d_2.b_2.STRING,
                        "",
                        com.a.a.d_2.b_2.MESSAGE,
                        StringMap.getDefaultInstance());
    }

    /**
     * Message holding a string-to-string map in field 1.
     */
    public static final class StringMap extends o<StringMap, StringMap.StringMapBuilder> implements v {

        private static final StringMap DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new StringMap();
            DEFAULT_INSTANCE.t();
        }

        private static volatile x<StringMap> PARSER;

        private t<String, String> map = t.d();

        private StringMap() {
        }

        private t<String, String> getMap() {
            return map;
        }

        private t<String, String> getMutableMap() {
            if (!map.j()) {
                map = map.h();
            }
            return map;
        }

        private Map<String, String> getMutableMapView() {
            return getMutableMap();
        }

        public static StringMapBuilder newBuilder() {
            return (StringMapBuilder) DEFAULT_INSTANCE.u();
        }

        /**
         * Exposed so the outer SettingsDefaults can use it as the default map value.
         */
        public static StringMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The map is the only field, so an empty map writes nothing.
         */
        @Override
        public void b(
                com.a.a.g_2 output)
                throws com.a.a.g_2.b_2 {
            for (Map.Entry<String, String> entry :
                    getMap().entrySet()) {
                StringMapDefaults.DEFAULTS.e(output, 1, entry.getKey(), entry.getValue());
            }
        }

        /**
         * Uses the same -1 cache in c_4 as the outer m; zero entries store 0.
         */
        @Override
        public int m() {
            int size = c_4;
            if (size != -1) return size;

            size = 0;
            for (Map.Entry<String, String> entry :
                    getMap().entrySet()) {
                size += StringMapDefaults.DEFAULTS.a(1, entry.getKey(), entry.getValue());
            }
            c_4 = size;
            return size;
        }

        @Override
        protected final Object n(o.i_2 method, Object arg0,
                                 Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StringMap();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    map.i();
                    return null;
                }
                case NEW_BUILDER: {
                    return new StringMapBuilder();
                }
                case VISIT: {
                    o.j_2 visitor = (o.j_2) arg0;
                    StringMap other = (StringMap) arg1;
                    // Only the map is visited; there is no string field to pick.
                    map = visitor.e(
                            map, other.getMap());
                    if (visitor == o.h_2.a) {
                        // no bit fields to merge
                    }
                    return this;
                }
                // Only tag 10 is kept, each handed with the map to StringMapDefaults.DEFAULTS.g;
                // ending the loop and wrapping errors work as in the outer class.
                case MERGE_FROM_STREAM: {
                    com.a.a.j_2 input = (com.a.a.j_2) arg0;
                    l extensionRegistry = (l) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.d();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.m(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    if (!map.j()) {
                                        map = map.h();
                                    }
                                    StringMapDefaults.DEFAULTS.g(map, input, extensionRegistry);
                                    break;
                                }
                            }
                        } catch (m e) {
                            e.b(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            m wrapped = new m(
                                    e.getMessage());
                            wrapped.b(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                // MERGE_FROM_STREAM falls through to here as well, returning DEFAULT_INSTANCE when
                // its loop ends.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (StringMap.class) {
                            if (PARSER == null) {
                                PARSER = new o.c_2<StringMap>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class StringMapBuilder extends
                o.b_2<
                        StringMap, StringMapBuilder> implements v {
            private StringMapBuilder() {
                super(DEFAULT_INSTANCE);
            }

            public StringMapBuilder putValue(
                    String key,
                    String value) {
                if (key == null) {
                    throw null;
                }
                if (value == null) {
                    throw null;
                }
                e();
                ((StringMap) b).getMutableMapView().put(
                        key, value);
                return this;
            }
        }

        private static final class StringMapDefaults {
            static final s<String, String> DEFAULTS =
                    s.c(
                            com.a.a.d_2.b_2.STRING,
                            "",
                            com.a.a.d_2.b_2.STRING,
                            "");
        }
    }
}
