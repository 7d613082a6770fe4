/*
 * Maps a user record of eight nullable String attributes onto the requery persistence library,
 * with uhid as the only key. The static initializer builds one StringAttribute per field, each
 * with a value accessor and a PropertyState accessor, and gathers them into the $TYPE model. Each
 * instance's EntityProxy is created from that model. Accessors use fluent naming: a no-argument
 * method reads an attribute and the same name taking a String writes it, both going through the
 * proxy rather than the field. The no-argument forms are the ones that satisfy UserInfo.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * The writing overloads are not part of UserInfo, so changing a value needs a UserInfoEntity
 * reference, not the interface.
 */
public class UserInfoEntity implements UserInfo {

    /**
     * Backing field of the key attribute. Like the other seven fields, it is a String that starts
     * as null.
     */
    private String uhid;

    private String phoneNumber;

    private String token;

    private String nickName;

    private String gender;

    private String avatar;

    private String carrier;

    private String carrierPacakge;

    /**
     * One PropertyState holder per attribute, reached only through the setPropertyState accessors
     * in the static block. Neither the fluent accessors nor equals touch them.
     */
    private PropertyState $avatar_state;
    private PropertyState $carrierPacakge_state;
    private PropertyState $carrier_state;
    private PropertyState $gender_state;
    private PropertyState $nickName_state;
    private PropertyState $phoneNumber_state;
    private PropertyState $token_state;
    private PropertyState $uhid_state;

    /**
     * Per-instance proxy built against $TYPE, which class initialization completes before any
     * instance can exist. Because the field is transient, default Java serialization leaves it
     * out.
     */
    private final transient EntityProxy<UserInfoEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Return the value for the {@code uhid} attribute.
     * @return value uhid
     */
    public String uhid() {
        // Reads via the proxy using UHID. It can return null, since every attribute of this type
        // is nullable.
        return $proxy.get(UHID);
    }

    /**
     * Set a value for the {@code uhid} attribute.
     * @param uhid new value
     */
    @SuppressWarnings("unused")
    public void uhid(String uhid) {
        // Shares its name with the reader, so the call picks an overload by argument count. It
        // writes through the proxy, not the field.
        $proxy.set(UHID, uhid);
    }

    /**
     * Return the value for the {@code phoneNumber} attribute.
     * @return value attribute
     */
    public String phoneNumber() {
        return $proxy.get(PHONE_NUMBER);
    }

    /**
     * Set a value for the {@code phoneNumber} attribute.
     * @param phoneNumber new value
     */
    @SuppressWarnings("unused")
    public void phoneNumber(String phoneNumber) {
        $proxy.set(PHONE_NUMBER, phoneNumber);
    }

    /**
     * Return the value for the {@code token} attribute.
     * @return value attribute
     */
    public String token() {
        return $proxy.get(TOKEN);
    }

    /**
     * Set a value for the {@code token} attribute.
     * @param token new value
     */
    @SuppressWarnings("unused")
    public void token(String token) {
        // Accepts any string, null included. Nothing here trims, checks or masks it.
        $proxy.set(TOKEN, token);
    }

    /**
     * Return the value for the {@code nickName} attribute.
     * @return value attribute
     */
    public String nickName() {
        return $proxy.get(NICK_NAME);
    }

    /**
     * Set a value for the {@code nickName} attribute.
     * @param nickName new value
     */
    @SuppressWarnings("unused")
    public void nickName(String nickName) {
        $proxy.set(NICK_NAME, nickName);
    }

    /**
     * Return the value for the {@code gender} attribute.
     * @return value attribute
     */
    public String gender() {
        return $proxy.get(GENDER);
    }

    /**
     * Set a value for the {@code gender} attribute.
     * @param gender new value
     */
    @SuppressWarnings("unused")
    public void gender(String gender) {
        $proxy.set(GENDER, gender);
    }

    /**
     * Return the value for the {@code avatar} attribute.
     * @return value attribute
     */
    public String avatar() {
        return $proxy.get(AVATAR);
    }

    /**
     * Set a value for the {@code avatar} attribute.
     * @param avatar new value
     */
    @SuppressWarnings("unused")
    public void avatar(String avatar) {
        $proxy.set(AVATAR, avatar);
    }

    /**
     * Return the value for the {@code carrier} attribute.
     * @return value attribute
     */
    public String carrier() {
        return $proxy.get(CARRIER);
    }

    /**
     * Set a value for the {@code carrier} attribute.
     * @param carrier new value
     */
    @SuppressWarnings("unused")
    public void carrier(String carrier) {
        $proxy.set(CARRIER, carrier);
    }

    /**
     * Return the value for the {@code carrierPacakge} attribute.
     * @return value attribute
     */
    public String carrierPacakge() {
        // The name carrierPacakge is used identically for the field, the attribute, the recorded
        // accessor name and this method. A rename must change all of them together.
        return $proxy.get(CARRIER_PACAKGE);
    }

    /**
     * Set a value for the {@code carrierPacakge} attribute.
     * @param carrierPacakge new value
     */
    @SuppressWarnings("unused")
    public void carrierPacakge(String carrierPacakge) {
        $proxy.set(CARRIER_PACAKGE, carrierPacakge);
    }

    @Override
    public String toString() {
        // The text form comes entirely from the proxy.
        return $proxy.toString();
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        // Equality is decided by EntityProxy.equals once the instanceof check passes. null or any
        // other class is never equal.
        return o instanceof UserInfoEntity &&
                ((UserInfoEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Shares the proxy with equals, so equal entities get equal hash codes as long as
        // EntityProxy keeps the two consistent.
        return $proxy.hashCode();
    }

    /**
     * All eight constants are StringAttribute, assigned once in the static block and passed by the
     * fluent accessors to the proxy.
     */
    public static final StringAttribute<UserInfoEntity, String> UHID;
    public static final StringAttribute<UserInfoEntity, String> PHONE_NUMBER;
    public static final StringAttribute<UserInfoEntity, String> TOKEN;
    public static final StringAttribute<UserInfoEntity, String> NICK_NAME;
    public static final StringAttribute<UserInfoEntity, String> GENDER;
    public static final StringAttribute<UserInfoEntity, String> AVATAR;
    public static final StringAttribute<UserInfoEntity, String> CARRIER;
    public static final StringAttribute<UserInfoEntity, String> CARRIER_PACAKGE;

    /**
     * Assigned last in the static block, after every attribute constant exists. It holds the
     * factory and proxy provider requery uses for this type.
     */
    public static final Type<UserInfoEntity> $TYPE;

    static {
        // Same per-attribute recipe as TrafficPoolItemEntity, except that every attribute here is
        // a String with a plain Property accessor and no primitive path.
        AttributeBuilder<UserInfoEntity, String> uhid = new AttributeBuilder<>("uhid", String.class);

        uhid.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.uhid;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.uhid = value;
            }
        });

        // The recorded accessor name is the fluent method name itself, matching the no-argument
        // reader above rather than a get-prefixed getter.
        uhid.setPropertyName("uhid");
        uhid.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$uhid_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$uhid_state = value;
            }
        });

        // uhid is the only key of this type. Because it is not generated, its value comes from the
        // caller rather than the database.
        uhid.setKey(true);
        uhid.setGenerated(false);
        uhid.setReadOnly(false);
        uhid.setLazy(false);
        uhid.setNullable(true);
        uhid.setUnique(false);
        UHID = uhid.buildString();

        // An ordinary column: not a key and not unique. As far as this model goes, two users may
        // hold the same phone number value.
        AttributeBuilder<UserInfoEntity, String> phoneNumber = new AttributeBuilder<>("phoneNumber", String.class);
        phoneNumber.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.phoneNumber;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.phoneNumber = value;
            }
        });

        phoneNumber.setPropertyName("phoneNumber");
        phoneNumber.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$phoneNumber_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$phoneNumber_state = value;
            }
        });

        phoneNumber.setGenerated(false);
        phoneNumber.setReadOnly(false);
        phoneNumber.setLazy(false);
        phoneNumber.setNullable(true);
        phoneNumber.setUnique(false);
        PHONE_NUMBER = phoneNumber.buildString();

        // Stored as a plain String like the rest. It is not marked lazy, so it loads together with
        // the other attributes.
        AttributeBuilder<UserInfoEntity, String> token = new AttributeBuilder<>("token", String.class);
        token.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.token;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.token = value;
            }
        });

        token.setPropertyName("token");
        token.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$token_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$token_state = value;
            }
        });

        token.setGenerated(false);
        token.setReadOnly(false);
        token.setLazy(false);
        token.setNullable(true);
        token.setUnique(false);
        TOKEN = token.buildString();

        AttributeBuilder<UserInfoEntity, String> nickName = new AttributeBuilder<>("nickName", String.class);
        nickName.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.nickName;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.nickName = value;
            }
        });

        nickName.setPropertyName("nickName");
        nickName.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$nickName_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$nickName_state = value;
            }
        });

        nickName.setGenerated(false);
        nickName.setReadOnly(false);
        nickName.setLazy(false);
        nickName.setNullable(true);
        nickName.setUnique(false);
        NICK_NAME = nickName.buildString();

        AttributeBuilder<UserInfoEntity, String> gender = new AttributeBuilder<>("gender", String.class);
        gender.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.gender;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.gender = value;
            }
        });

        gender.setPropertyName("gender");
        gender.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$gender_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$gender_state = value;
            }
        });

        gender.setGenerated(false);
        gender.setReadOnly(false);
        gender.setLazy(false);
        gender.setNullable(true);
        gender.setUnique(false);
        GENDER = gender.buildString();

        AttributeBuilder<UserInfoEntity, String> avatar = new AttributeBuilder<>("avatar", String.class);
        avatar.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.avatar;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.avatar = value;
            }
        });

        avatar.setPropertyName("avatar");
        avatar.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$avatar_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$avatar_state = value;
            }
        });

        avatar.setGenerated(false);
        avatar.setReadOnly(false);
        avatar.setLazy(false);
        avatar.setNullable(true);
        avatar.setUnique(false);
        AVATAR = avatar.buildString();

        // Built with the same flags as the other non-key attributes: nullable, not unique, not
        // lazy, not generated.
        AttributeBuilder<UserInfoEntity, String> carrier = new AttributeBuilder<>("carrier", String.class);
        carrier.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.carrier;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.carrier = value;
            }
        });

        carrier.setPropertyName("carrier");
        carrier.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$carrier_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$carrier_state = value;
            }
        });

        carrier.setGenerated(false);
        carrier.setReadOnly(false);
        carrier.setLazy(false);
        carrier.setNullable(true);
        carrier.setUnique(false);
        CARRIER = carrier.buildString();

        // Last attribute built. Its string name must stay identical to the field and accessor
        // names it is wired to.
        AttributeBuilder<UserInfoEntity, String> carrierPacakge = new AttributeBuilder<>("carrierPacakge", String.class);
        carrierPacakge.setProperty(new Property<UserInfoEntity, String>() {
            @Override
            public String get(UserInfoEntity object) {
                return object.carrierPacakge;
            }

            @Override
            public void set(UserInfoEntity object, String value) {
                object.carrierPacakge = value;
            }
        });

        carrierPacakge.setPropertyName("carrierPacakge");
        carrierPacakge.setPropertyState(new Property<UserInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(UserInfoEntity object) {
                return object.$carrierPacakge_state;
            }

            @Override
            public void set(UserInfoEntity object, PropertyState value) {
                object.$carrierPacakge_state = value;
            }
        });

        carrierPacakge.setGenerated(false);
        carrierPacakge.setReadOnly(false);
        carrierPacakge.setLazy(false);
        carrierPacakge.setNullable(true);
        carrierPacakge.setUnique(false);
        CARRIER_PACAKGE = carrierPacakge.buildString();

        // Assembles the entity type under the name UserInfo. Using the UserInfo interface as base
        // type ties that interface to this implementing class.
        TypeBuilder<UserInfoEntity> userInfo = new TypeBuilder<>(UserInfoEntity.class, "UserInfo");
        userInfo.setBaseType(UserInfo.class);
        // Cacheable, mutable, writable, stateful and not a view. Instances may sit in requery's
        // entity cache and keep per-attribute state in their proxies.
        userInfo.setCacheable(true);
        userInfo.setImmutable(false);
        userInfo.setReadOnly(false);
        userInfo.setStateless(false);
        userInfo.setView(false);
        // Factory requery calls for blank instances, for example when materializing a row. Each
        // call gives a new object with its own proxy.
        userInfo.setFactory(new Supplier<UserInfoEntity>() {
            @Override
            public UserInfoEntity get() {
                return new UserInfoEntity();
            }
        });

        // Gives requery the same $proxy the fluent accessors use, so both sides see one state.
        userInfo.setProxyProvider(new Function<UserInfoEntity, EntityProxy<UserInfoEntity>>() {
            @Override
            public EntityProxy<UserInfoEntity> apply(UserInfoEntity target) {
                return target.$proxy;
            }
        });

        // Registers all eight attributes, in an order unrelated to their declaration order. The
        // accessors are unaffected because they use the constants directly.
        userInfo.addAttribute(CARRIER_PACAKGE);
        userInfo.addAttribute(UHID);
        userInfo.addAttribute(GENDER);
        userInfo.addAttribute(PHONE_NUMBER);
        userInfo.addAttribute(NICK_NAME);
        userInfo.addAttribute(AVATAR);
        userInfo.addAttribute(TOKEN);
        userInfo.addAttribute(CARRIER);
        // Building last guarantees every attribute constant is assigned before the type exists.
        // Every instance's proxy then reads this model.
        $TYPE = userInfo.build();
    }
}
