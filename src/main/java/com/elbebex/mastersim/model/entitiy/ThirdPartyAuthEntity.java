/*
 * Maps ThirdPartyAuth records through requery. A static block builds one attribute per field, each
 * pairing direct field access with access to that field's PropertyState, then assembles them into
 * the type descriptor $TYPE. Each instance owns an EntityProxy bound to $TYPE, and every public
 * getter, setter, equals, hashCode and toString goes through that proxy rather than touching the
 * fields. The attributes must exist before $TYPE is built, and $TYPE before any instance is
 * created, because the proxy field initializer reads it.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Supplier;

/**
 * There is no setter for id, which matches the ID attribute being generated and read-only.
 * Instances come from the $TYPE factory or the default constructor.
 */
public class ThirdPartyAuthEntity implements ThirdPartyAuth {

    /**
     * Static attribute descriptors. The accessors below pass them to the proxy to choose which
     * field to read or write.
     */
    public static final io.requery.meta.NumericAttribute<ThirdPartyAuthEntity, Long> ID;
    public static final StringAttribute<ThirdPartyAuthEntity, String> NAME;
    public static final io.requery.meta.NumericAttribute<ThirdPartyAuthEntity, Long> AUTH_ID;
    public static final io.requery.meta.NumericAttribute<ThirdPartyAuthEntity, Integer> STATE;

    public static final Type<ThirdPartyAuthEntity> $TYPE;


    /**
     * Created per instance from $TYPE. Being transient, it is skipped by Java serialization.
     */
    private final transient EntityProxy<ThirdPartyAuthEntity> $proxy = new EntityProxy(this, $TYPE);

    /**
     * Each $..._state field holds the PropertyState of the value declared next to it. It is
     * reached only through the state accessor given to that value's attribute.
     */
    private PropertyState $authId_state;
    private long authId;

    private PropertyState $id_state;
    private long id;

    private PropertyState $name_state;
    private String name;

    private PropertyState $state_state;
    private int state;
    static {
        // id is a primitive long, so the boxed set unboxes its argument and throws
        // NullPointerException on null. setLong and getLong reach the same field without boxing.
        // ID's chain sets setKey, setGenerated and setReadOnly to true, while the other attributes pass false to setGenerated and
        // setReadOnly and never call setKey.
        ID = new AttributeBuilder<ThirdPartyAuthEntity, Long>("id", long.class).setProperty(new LongProperty<ThirdPartyAuthEntity>() {

            @Override
            public void set(ThirdPartyAuthEntity object, Long value) {
                object.id = value;
            }

            @Override
            public Long get(ThirdPartyAuthEntity object) {
                return object.id;
            }

            @Override
            public void setLong(ThirdPartyAuthEntity object, long value) {
                object.id = value;
            }

            @Override
            public long getLong(ThirdPartyAuthEntity object) {
                return object.id;
            }

        }).setPropertyName("getId").setPropertyState(new Property<ThirdPartyAuthEntity, PropertyState>() {

            @Override
            public PropertyState get(ThirdPartyAuthEntity instance) {
                return instance.$id_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, PropertyState value) {
                instance.$id_state = value;
            }

        }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

        // NAME is the only attribute set nullable, and the only one whose field can hold null,
        // since it is a String. It is built with buildString into a StringAttribute.
        NAME = new AttributeBuilder<ThirdPartyAuthEntity, String>("name", String.class).setProperty(new Property<ThirdPartyAuthEntity, String>() {

            @Override
            public void set(ThirdPartyAuthEntity object, String value) {
                object.name = value;
            }

            @Override
            public String get(ThirdPartyAuthEntity object) {
                return object.name;
            }

        }).setPropertyName("getName").setPropertyState(new Property<ThirdPartyAuthEntity, PropertyState>() {

            @Override
            public PropertyState get(ThirdPartyAuthEntity instance) {
                return instance.$name_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, PropertyState value) {
                instance.$name_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // authId is a primitive long like id, so the boxed set throws NullPointerException on
        // null, while setLong avoids boxing. Unlike ID it is not key, generated or read-only, so
        // setAuthId can change it.
        AUTH_ID = new AttributeBuilder<ThirdPartyAuthEntity, Long>("authId", long.class).setProperty(new LongProperty<ThirdPartyAuthEntity>() {

            @Override
            public void set(ThirdPartyAuthEntity object, Long value) {
                object.authId = value;
            }

            @Override
            public Long get(ThirdPartyAuthEntity object) {
                return object.authId;
            }

            @Override
            public void setLong(ThirdPartyAuthEntity object, long value) {
                object.authId = value;
            }

            @Override
            public long getLong(ThirdPartyAuthEntity object) {
                return object.authId;
            }

        }).setPropertyName("getAuthId").setPropertyState(new Property<ThirdPartyAuthEntity, PropertyState>() {

            @Override
            public PropertyState get(ThirdPartyAuthEntity instance) {
                return instance.$authId_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, PropertyState value) {
                instance.$authId_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

        // STATE uses IntProperty, so setInt and getInt reach the int field without boxing. The
        // boxed set unboxes its argument and fails on null.
        STATE = new AttributeBuilder<ThirdPartyAuthEntity, Integer>("state", int.class).setProperty(new IntProperty<ThirdPartyAuthEntity>() {

            @Override
            public void set(ThirdPartyAuthEntity object, Integer value) {
                object.state = value;
            }

            @Override
            public Integer get(ThirdPartyAuthEntity object) {
                return object.state;
            }

            @Override
            public void setInt(ThirdPartyAuthEntity object, int value) {
                object.state = value;
            }

            @Override
            public int getInt(ThirdPartyAuthEntity object) {
                return object.state;
            }

        }).setPropertyName("getState").setPropertyState(new Property<ThirdPartyAuthEntity, PropertyState>() {

            @Override
            public PropertyState get(ThirdPartyAuthEntity instance) {
                return instance.$state_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, PropertyState value) {
                instance.$state_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

        // The factory and proxy provider let requery create blank instances and reach each one's
        // $proxy. The type is cacheable and mutable. Attributes are added in the order AUTH_ID,
        // STATE, ID, NAME, not in declaration order.
        $TYPE = new TypeBuilder<ThirdPartyAuthEntity>(ThirdPartyAuthEntity.class, "ThirdPartyAuth").setBaseType(ThirdPartyAuth.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<ThirdPartyAuthEntity>() {
            @Override
            public ThirdPartyAuthEntity get() {
                return new ThirdPartyAuthEntity();
            }
        }).setProxyProvider(new io.requery.util.function.Function<ThirdPartyAuthEntity, EntityProxy<ThirdPartyAuthEntity>>() {
            @Override
            public EntityProxy<ThirdPartyAuthEntity> apply(ThirdPartyAuthEntity entity) {
                return entity.$proxy;
            }
        }).addAttribute(AUTH_ID).addAttribute(STATE).addAttribute(ID).addAttribute(NAME).build();
    }

    /**
     * Equality is decided by the two proxies. An object of any other class, including another
     * ThirdPartyAuth implementation, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThirdPartyAuthEntity && ((ThirdPartyAuthEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * The proxy returns a boxed Long, which is unboxed to the primitive return type.
     */
    @Override
    public long getAuthId() {
        return $proxy.get(AUTH_ID);
    }

    @Override
    public long getId() {
        return $proxy.get(ID);
    }

    @Override
    public String getName() {
        return $proxy.get(NAME);
    }

    @Override
    public int getState() {
        return $proxy.get(STATE);
    }

    /**
     * Delegates to the proxy, as equals does, so equal entities share a hash code.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Setters write through the proxy rather than the field, so each change passes through the
     * attribute's property and state accessors.
     */
    public void setAuthId(long authId) {
        $proxy.set(AUTH_ID, authId);
    }

    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    public void setState(int state) {
        $proxy.set(STATE, state);
    }

    /**
     * The text comes entirely from the proxy.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }
}
