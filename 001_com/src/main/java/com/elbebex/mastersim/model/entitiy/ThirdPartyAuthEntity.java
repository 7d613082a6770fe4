package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.h_2;
import io.requery.n.m;
import io.requery.n.n;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.c_2;

/**
 * Entity for ThirdPartyAuth. Unlike MessageEntity, it has no public setId, so id is written only
 * through the accessor registered for ID.
 */
public class ThirdPartyAuthEntity implements ThirdPartyAuth {

    public static final io.requery.meta.m<ThirdPartyAuthEntity, Long> ID;
    public static final q<ThirdPartyAuthEntity, String> NAME;
    public static final io.requery.meta.m<ThirdPartyAuthEntity, Long> AUTH_ID;
    public static final io.requery.meta.m<ThirdPartyAuthEntity, Integer> STATE;

    public static final r<ThirdPartyAuthEntity> $TYPE;


    /**
     * Built from $TYPE, so no instance may exist before the static block assigns it.
     */
    private final transient h_2<ThirdPartyAuthEntity> $proxy = new h_2(this, $TYPE);

    private x $authId_state;
    private long authId;

    private x $id_state;
    private long id;

    private x $name_state;
    private String name;

    private x $state_state;
    private int state;
    static {
        // id is a primitive long, so the boxed set unboxes its argument and throws
        // NullPointerException on null. setLong and getLong reach the same field without boxing.
        // ID's chain sets t0, s0 and z0 to true, while the other attributes pass false to s0 and
        // z0 and never call t0.
        ID = new b_2<ThirdPartyAuthEntity, Long>("id", long.class).w0(new n<ThirdPartyAuthEntity>() {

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

        }).x0("getId").y0(new v<ThirdPartyAuthEntity, x>() {

            @Override
            public x get(ThirdPartyAuthEntity instance) {
                return instance.$id_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, x value) {
                instance.$id_state = value;
            }

        }).t0(true).s0(true).z0(true).u0(false).v0(false).A0(false).q0();

        NAME = new b_2<ThirdPartyAuthEntity, String>("name", String.class).w0(new v<ThirdPartyAuthEntity, String>() {

            @Override
            public void set(ThirdPartyAuthEntity object, String value) {
                object.name = value;
            }

            @Override
            public String get(ThirdPartyAuthEntity object) {
                return object.name;
            }

        }).x0("getName").y0(new v<ThirdPartyAuthEntity, x>() {

            @Override
            public x get(ThirdPartyAuthEntity instance) {
                return instance.$name_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, x value) {
                instance.$name_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        // Same boxed and primitive pairing as ID, so a null Long passed to set also throws
        // NullPointerException.
        AUTH_ID = new b_2<ThirdPartyAuthEntity, Long>("authId", long.class).w0(new n<ThirdPartyAuthEntity>() {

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

        }).x0("getAuthId").y0(new v<ThirdPartyAuthEntity, x>() {

            @Override
            public x get(ThirdPartyAuthEntity instance) {
                return instance.$authId_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, x value) {
                instance.$authId_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

        // Boxed Integer and primitive int accessors share one field. A null Integer passed to set
        // throws NullPointerException.
        STATE = new b_2<ThirdPartyAuthEntity, Integer>("state", int.class).w0(new m<ThirdPartyAuthEntity>() {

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

        }).x0("getState").y0(new v<ThirdPartyAuthEntity, x>() {

            @Override
            public x get(ThirdPartyAuthEntity instance) {
                return instance.$state_state;
            }

            @Override
            public void set(ThirdPartyAuthEntity instance, x value) {
                instance.$state_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

        // Registered under the name "ThirdPartyAuth" with ThirdPartyAuth as its interface. The
        // factory yields a fresh entity on each call, and the second function returns that
        // entity's own $proxy.
        $TYPE = new s<ThirdPartyAuthEntity>(ThirdPartyAuthEntity.class, "ThirdPartyAuth").f(ThirdPartyAuth.class).g(true).i(false).l(false).n(false).o(false).h(new c_2<ThirdPartyAuthEntity>() {
            @Override
            public ThirdPartyAuthEntity get() {
                return new ThirdPartyAuthEntity();
            }
        }).j(new io.requery.q.h.a<ThirdPartyAuthEntity, h_2<ThirdPartyAuthEntity>>() {
            @Override
            public h_2<ThirdPartyAuthEntity> apply(ThirdPartyAuthEntity entity) {
                return entity.$proxy;
            }
        }).a(AUTH_ID).a(STATE).a(ID).a(NAME).c();
    }

    /**
     * equals and hashCode both delegate to $proxy and must stay consistent with each other.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThirdPartyAuthEntity && ((ThirdPartyAuthEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public long getAuthId() {
        // The proxy result is unboxed to a primitive here, as in getId and getState, so a null
        // value would throw NullPointerException.
        return $proxy.o(AUTH_ID);
    }

    @Override
    public long getId() {
        return $proxy.o(ID);
    }

    @Override
    public String getName() {
        return $proxy.o(NAME);
    }

    @Override
    public int getState() {
        return $proxy.o(STATE);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    public void setAuthId(long authId) {
        $proxy.D(AUTH_ID, authId);
    }

    public void setName(String name) {
        $proxy.D(NAME, name);
    }

    public void setState(int state) {
        $proxy.D(STATE, state);
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
