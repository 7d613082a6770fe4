package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.h_2;
import io.requery.n.m;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.a;
import io.requery.q.h.c_2;

/**
 * Entity behind FlowFreeApp. Getters and setters go through proxy. The fields are reached only by
 * the accessors registered in the static block, so writing them directly would bypass proxy.
 */
public class FlowFreeAppEntity implements FlowFreeApp {

    public static final q<FlowFreeAppEntity, String> APP_NAME;

    public static final q<FlowFreeAppEntity, String> APP_ICON;

    public static final q<FlowFreeAppEntity, String> APP_SCHEME;

    public static final q<FlowFreeAppEntity, String> APP_LINK;

    public static final io.requery.meta.m<FlowFreeAppEntity, Integer> DISPLAY_ORDER;

    public static final io.requery.meta.m<FlowFreeAppEntity, Integer> APP_STATUS;

    /**
     * Built last, from the six attributes above. Every instance's proxy is created from it, so it
     * must be assigned before any instance exists.
     */
    public static final r<FlowFreeAppEntity> $TYPE;

    static {
        b_2<FlowFreeAppEntity, String> _tmpAppName =
                new b_2<FlowFreeAppEntity, String>("appName", String.class);
        // Plain v accessor for a String attribute; a null value is stored unchanged.
        _tmpAppName.w0(new v<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appName;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appName = value;
            }
        });
        // This string must match the getter name declared in FlowFreeApp.
        _tmpAppName.x0("getAppName");
        _tmpAppName.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.appNameState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.appNameState = value;
            }
        });
        // Here t0(true) goes on APP_NAME, a String attribute, which is still finished with r0()
        // like the other Strings. In FeedbackInfoEntity it goes on an int attribute instead.
        _tmpAppName.t0(true);
        _tmpAppName.s0(false);
        _tmpAppName.z0(false);
        _tmpAppName.u0(false);
        // All four String attributes pass v0(true); both int attributes pass false.
        _tmpAppName.v0(true);
        _tmpAppName.A0(false);

        APP_NAME = _tmpAppName.r0();

        b_2<FlowFreeAppEntity, String> _tmpAppIcon =
                new b_2<FlowFreeAppEntity, String>("appIcon", String.class);
        _tmpAppIcon.w0(new v<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appIcon;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appIcon = value;
            }
        });
        _tmpAppIcon.x0("getAppIcon");
        _tmpAppIcon.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.appIconState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.appIconState = value;
            }
        });
        _tmpAppIcon.s0(false);
        _tmpAppIcon.z0(false);
        _tmpAppIcon.u0(false);
        _tmpAppIcon.v0(true);
        _tmpAppIcon.A0(false);

        APP_ICON = _tmpAppIcon.r0();

        b_2<FlowFreeAppEntity, String> _tmpAppScheme =
                new b_2<FlowFreeAppEntity, String>("appScheme", String.class);
        _tmpAppScheme.w0(new v<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appScheme;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appScheme = value;
            }
        });
        _tmpAppScheme.x0("getAppScheme");
        _tmpAppScheme.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.appSchemeState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.appSchemeState = value;
            }
        });
        _tmpAppScheme.s0(false);
        _tmpAppScheme.z0(false);
        _tmpAppScheme.u0(false);
        _tmpAppScheme.v0(true);
        _tmpAppScheme.A0(false);

        APP_SCHEME = _tmpAppScheme.r0();

        b_2<FlowFreeAppEntity, String> _tmpAppLink =
                new b_2<FlowFreeAppEntity, String>("appLink", String.class);
        _tmpAppLink.w0(new v<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appLink;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appLink = value;
            }
        });
        _tmpAppLink.x0("getAppLink");
        _tmpAppLink.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.appLinkState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.appLinkState = value;
            }
        });
        _tmpAppLink.s0(false);
        _tmpAppLink.z0(false);
        _tmpAppLink.u0(false);
        _tmpAppLink.v0(true);
        _tmpAppLink.A0(false);

        APP_LINK = _tmpAppLink.r0();

        b_2<FlowFreeAppEntity, Integer> _tmpDisplayOrder =
                new b_2<FlowFreeAppEntity, Integer>("displayOrder", int.class);
        // The int accessor has boxed and primitive paths. set(Integer) unboxes, so it throws
        // NullPointerException on null, while setInt cannot receive null.
        _tmpDisplayOrder.w0(new m<FlowFreeAppEntity>() {
            @Override
            public Integer get(FlowFreeAppEntity entity) {
                return entity.displayOrder;
            }

            @Override
            public int getInt(FlowFreeAppEntity instance) {
                return instance.displayOrder;
            }

            @Override
            public void set(FlowFreeAppEntity entity, Integer value) {
                entity.displayOrder = value;
            }

            @Override
            public void setInt(FlowFreeAppEntity instance, int value) {
                instance.displayOrder = value;
            }
        });
        _tmpDisplayOrder.x0("getDisplayOrder");
        _tmpDisplayOrder.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.displayOrderState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.displayOrderState = value;
            }
        });
        _tmpDisplayOrder.s0(false);
        _tmpDisplayOrder.z0(false);
        _tmpDisplayOrder.u0(false);
        _tmpDisplayOrder.v0(false);
        _tmpDisplayOrder.A0(false);

        // Int attributes are finished with q0() to match their io.requery.meta.m declaration.
        DISPLAY_ORDER = _tmpDisplayOrder.q0();

        b_2<FlowFreeAppEntity, Integer> _tmpAppStatus =
                new b_2<FlowFreeAppEntity, Integer>("appStatus", int.class);
        _tmpAppStatus.w0(new m<FlowFreeAppEntity>() {
            @Override
            public Integer get(FlowFreeAppEntity entity) {
                return entity.appStatus;
            }

            @Override
            public int getInt(FlowFreeAppEntity instance) {
                return instance.appStatus;
            }

            @Override
            public void set(FlowFreeAppEntity entity, Integer value) {
                entity.appStatus = value;
            }

            @Override
            public void setInt(FlowFreeAppEntity instance, int value) {
                instance.appStatus = value;
            }
        });
        _tmpAppStatus.x0("getAppStatus");
        _tmpAppStatus.y0(new v<FlowFreeAppEntity, x>() {
            @Override
            public x get(FlowFreeAppEntity entity) {
                return entity.appStatusState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, x value) {
                entity.appStatusState = value;
            }
        });
        _tmpAppStatus.s0(false);
        _tmpAppStatus.z0(false);
        _tmpAppStatus.u0(false);
        _tmpAppStatus.v0(false);
        _tmpAppStatus.A0(false);

        APP_STATUS = _tmpAppStatus.q0();

        // The type name passed here is "FlowFreeApp", and f ties it to the interface.
        s<FlowFreeAppEntity> _tmpType =
                new s<>(FlowFreeAppEntity.class, "FlowFreeApp");

        _tmpType.f(FlowFreeApp.class);

        _tmpType.g(true);

        _tmpType.i(false);

        _tmpType.l(false);

        _tmpType.n(false);

        _tmpType.o(false);

        // Factory for blank instances, each with its own proxy.
        _tmpType.h(new c_2<FlowFreeAppEntity>() {
            @Override
            public FlowFreeAppEntity get() {
                return new FlowFreeAppEntity();
            }
        });

        // Gives $TYPE direct access to an instance's proxy.
        _tmpType.j(new a<FlowFreeAppEntity, h_2<FlowFreeAppEntity>>() {
            @Override
            public h_2<FlowFreeAppEntity> apply(FlowFreeAppEntity entity) {
                return entity.proxy;
            }
        });

        // Each attribute must be assigned before it is added here. An attribute missing from this
        // list is not registered on $TYPE.
        _tmpType.a(DISPLAY_ORDER);

        _tmpType.a(APP_STATUS);

        _tmpType.a(APP_NAME);

        _tmpType.a(APP_ICON);

        _tmpType.a(APP_LINK);

        _tmpType.a(APP_SCHEME);

        $TYPE = _tmpType.c();
    }

    /**
     * Runs per instance, after the static block, so $TYPE is non-null here. Being transient, the
     * proxy is skipped by Java serialization.
     */
    private final transient h_2<FlowFreeAppEntity> proxy =
            new h_2<>(this, $TYPE);

    private int displayOrder;

    private int appStatus;

    private String appName;

    private String appIcon;

    private String appLink;

    private String appScheme;

    /**
     * One x slot per attribute, reached only through the matching y0 accessor.
     */
    private x appNameState;

    private x appIconState;

    private x appSchemeState;

    private x appLinkState;

    private x displayOrderState;

    private x appStatusState;

    /**
     * Equality, hashCode and toString all come from proxy. A null or a foreign class never
     * compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FlowFreeAppEntity &&
                ((FlowFreeAppEntity) obj).proxy.equals(proxy);
    }

    @Override
    public String getAppIcon() {
        return proxy.o(APP_ICON);
    }

    /**
     * FlowFreeApp has no setters, so writes need this entity type.
     */
    public void setAppIcon(String value) {
        proxy.D(APP_ICON, value);
    }

    @Override
    public String getAppLink() {
        return proxy.o(APP_LINK);
    }

    public void setAppLink(String value) {
        proxy.D(APP_LINK, value);
    }

    @Override
    public String getAppName() {
        return proxy.o(APP_NAME);
    }

    public void setAppName(String value) {
        proxy.D(APP_NAME, value);
    }

    @Override
    public String getAppScheme() {
        return proxy.o(APP_SCHEME);
    }

    public void setAppScheme(String value) {
        proxy.D(APP_SCHEME, value);
    }

    @Override
    public int getAppStatus() {
        return proxy.o(APP_STATUS);
    }

    public void setAppStatus(int value) {
        proxy.D(APP_STATUS, value);
    }

    @Override
    public int getDisplayOrder() {
        return proxy.o(DISPLAY_ORDER);
    }

    public void setDisplayOrder(int value) {
        proxy.D(DISPLAY_ORDER, value);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }
}
