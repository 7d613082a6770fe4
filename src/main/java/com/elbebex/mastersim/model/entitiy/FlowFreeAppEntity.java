/*
 * Describes the FlowFreeApp record to requery and holds its values, following the same pattern as
 * FeedbackInfoEntity. A static block builds six attributes, ties each to a private field and a
 * PropertyState slot through accessor objects, and assembles them into $TYPE. Every instance owns
 * an EntityProxy made from $TYPE. All the public getters and setters, along with equals, hashCode
 * and toString, go through that proxy. The static block must complete before the first instance is
 * built, because the proxy field initializer reads $TYPE. Unlike FeedbackInfoEntity, the key here
 * is the String appName.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * A new instance starts with null in all four String fields and 0 in displayOrder and appStatus.
 */
public class FlowFreeAppEntity implements FlowFreeApp {

    /**
     * APP_NAME is the key attribute. The other five are plain, non-key columns.
     */
    public static final StringAttribute<FlowFreeAppEntity, String> APP_NAME;

    public static final StringAttribute<FlowFreeAppEntity, String> APP_ICON;

    public static final StringAttribute<FlowFreeAppEntity, String> APP_SCHEME;

    public static final StringAttribute<FlowFreeAppEntity, String> APP_LINK;

    public static final io.requery.meta.NumericAttribute<FlowFreeAppEntity, Integer> DISPLAY_ORDER;

    public static final io.requery.meta.NumericAttribute<FlowFreeAppEntity, Integer> APP_STATUS;

    /**
     * Finished metadata for the entity, assigned at the end of the static block after all six
     * attributes are built.
     */
    public static final Type<FlowFreeAppEntity> $TYPE;

    static {
        // Here String.class is both the type argument and the column class, unlike the int
        // attributes, which pair Integer with int.class.
        AttributeBuilder<FlowFreeAppEntity, String> _tmpAppName =
                new AttributeBuilder<FlowFreeAppEntity, String>("appName", String.class);
        // Plain Property accessor for a String attribute; a null value is stored unchanged.
        _tmpAppName.setProperty(new Property<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appName;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appName = value;
            }
        });
        // Records getAppName as the getter name for this attribute.
        _tmpAppName.setPropertyName("getAppName");
        _tmpAppName.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.appNameState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.appNameState = value;
            }
        });
        // Here setKey(true) goes on APP_NAME, a String attribute, which is still finished with buildString()
        // like the other Strings. In FeedbackInfoEntity it goes on an int attribute instead.
        _tmpAppName.setKey(true);
        // Not generated, so the key value has to come from setAppName.
        _tmpAppName.setGenerated(false);
        _tmpAppName.setReadOnly(false);
        _tmpAppName.setLazy(false);
        // All four String attributes pass setNullable(true); both int attributes pass false.
        _tmpAppName.setNullable(true);
        _tmpAppName.setUnique(false);

        APP_NAME = _tmpAppName.buildString();

        // Same steps as APP_NAME without setKey. The remaining String attributes repeat this
        // shape.
        AttributeBuilder<FlowFreeAppEntity, String> _tmpAppIcon =
                new AttributeBuilder<FlowFreeAppEntity, String>("appIcon", String.class);
        _tmpAppIcon.setProperty(new Property<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appIcon;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appIcon = value;
            }
        });
        _tmpAppIcon.setPropertyName("getAppIcon");
        _tmpAppIcon.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.appIconState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.appIconState = value;
            }
        });
        _tmpAppIcon.setGenerated(false);
        _tmpAppIcon.setReadOnly(false);
        _tmpAppIcon.setLazy(false);
        _tmpAppIcon.setNullable(true);
        _tmpAppIcon.setUnique(false);

        APP_ICON = _tmpAppIcon.buildString();

        AttributeBuilder<FlowFreeAppEntity, String> _tmpAppScheme =
                new AttributeBuilder<FlowFreeAppEntity, String>("appScheme", String.class);
        _tmpAppScheme.setProperty(new Property<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appScheme;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appScheme = value;
            }
        });
        _tmpAppScheme.setPropertyName("getAppScheme");
        _tmpAppScheme.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.appSchemeState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.appSchemeState = value;
            }
        });
        _tmpAppScheme.setGenerated(false);
        _tmpAppScheme.setReadOnly(false);
        _tmpAppScheme.setLazy(false);
        _tmpAppScheme.setNullable(true);
        _tmpAppScheme.setUnique(false);

        APP_SCHEME = _tmpAppScheme.buildString();

        AttributeBuilder<FlowFreeAppEntity, String> _tmpAppLink =
                new AttributeBuilder<FlowFreeAppEntity, String>("appLink", String.class);
        _tmpAppLink.setProperty(new Property<FlowFreeAppEntity, String>() {
            @Override
            public String get(FlowFreeAppEntity entity) {
                return entity.appLink;
            }

            @Override
            public void set(FlowFreeAppEntity entity, String value) {
                entity.appLink = value;
            }
        });
        _tmpAppLink.setPropertyName("getAppLink");
        _tmpAppLink.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.appLinkState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.appLinkState = value;
            }
        });
        _tmpAppLink.setGenerated(false);
        _tmpAppLink.setReadOnly(false);
        _tmpAppLink.setLazy(false);
        _tmpAppLink.setNullable(true);
        _tmpAppLink.setUnique(false);

        APP_LINK = _tmpAppLink.buildString();

        // Int attributes use an IntProperty accessor. Its getInt and setInt methods work without
        // boxing, while set(Integer) unboxes and so cannot accept null.
        AttributeBuilder<FlowFreeAppEntity, Integer> _tmpDisplayOrder =
                new AttributeBuilder<FlowFreeAppEntity, Integer>("displayOrder", int.class);
        _tmpDisplayOrder.setProperty(new IntProperty<FlowFreeAppEntity>() {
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
        _tmpDisplayOrder.setPropertyName("getDisplayOrder");
        _tmpDisplayOrder.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.displayOrderState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.displayOrderState = value;
            }
        });
        _tmpDisplayOrder.setGenerated(false);
        _tmpDisplayOrder.setReadOnly(false);
        _tmpDisplayOrder.setLazy(false);
        // Not nullable, matching the primitive int field, which has no null state.
        _tmpDisplayOrder.setNullable(false);
        _tmpDisplayOrder.setUnique(false);

        // Int attributes are finished with buildNumeric() to match their io.requery.meta.NumericAttribute declaration.
        DISPLAY_ORDER = _tmpDisplayOrder.buildNumeric();

        AttributeBuilder<FlowFreeAppEntity, Integer> _tmpAppStatus =
                new AttributeBuilder<FlowFreeAppEntity, Integer>("appStatus", int.class);
        _tmpAppStatus.setProperty(new IntProperty<FlowFreeAppEntity>() {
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
        _tmpAppStatus.setPropertyName("getAppStatus");
        _tmpAppStatus.setPropertyState(new Property<FlowFreeAppEntity, PropertyState>() {
            @Override
            public PropertyState get(FlowFreeAppEntity entity) {
                return entity.appStatusState;
            }

            @Override
            public void set(FlowFreeAppEntity entity, PropertyState value) {
                entity.appStatusState = value;
            }
        });
        _tmpAppStatus.setGenerated(false);
        _tmpAppStatus.setReadOnly(false);
        _tmpAppStatus.setLazy(false);
        _tmpAppStatus.setNullable(false);
        _tmpAppStatus.setUnique(false);

        APP_STATUS = _tmpAppStatus.buildNumeric();

        // The builder receives the Java class and the type name FlowFreeApp. The flags below leave
        // the type cacheable and mutable.
        TypeBuilder<FlowFreeAppEntity> _tmpType =
                new TypeBuilder<>(FlowFreeAppEntity.class, "FlowFreeApp");

        // Links the metadata to the FlowFreeApp interface that this class implements.
        _tmpType.setBaseType(FlowFreeApp.class);

        _tmpType.setCacheable(true);

        _tmpType.setImmutable(false);

        _tmpType.setReadOnly(false);

        _tmpType.setStateless(false);

        _tmpType.setView(false);

        // Factory for fresh instances. Each instance builds its own proxy in its field
        // initializer.
        _tmpType.setFactory(new Supplier<FlowFreeAppEntity>() {
            @Override
            public FlowFreeAppEntity get() {
                return new FlowFreeAppEntity();
            }
        });

        // Hands the framework the proxy owned by an instance, which is the same proxy the getters
        // and setters call.
        _tmpType.setProxyProvider(new Function<FlowFreeAppEntity, EntityProxy<FlowFreeAppEntity>>() {
            @Override
            public EntityProxy<FlowFreeAppEntity> apply(FlowFreeAppEntity entity) {
                return entity.proxy;
            }
        });

        // Registration order differs from declaration order. Each of the six attributes is added
        // exactly once before build().
        _tmpType.addAttribute(DISPLAY_ORDER);

        _tmpType.addAttribute(APP_STATUS);

        _tmpType.addAttribute(APP_NAME);

        _tmpType.addAttribute(APP_ICON);

        _tmpType.addAttribute(APP_LINK);

        _tmpType.addAttribute(APP_SCHEME);

        $TYPE = _tmpType.build();
    }

    /**
     * One proxy per instance, built from $TYPE and this. Transient keeps it out of Java
     * serialization.
     */
    private final transient EntityProxy<FlowFreeAppEntity> proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * Backing fields, written only through the accessors set up in the static block.
     */
    private int displayOrder;

    private int appStatus;

    private String appName;

    private String appIcon;

    private String appLink;

    private String appScheme;

    /**
     * One PropertyState slot per attribute, reached only through the matching setPropertyState accessor.
     */
    private PropertyState appNameState;

    private PropertyState appIconState;

    private PropertyState appSchemeState;

    private PropertyState appLinkState;

    private PropertyState displayOrderState;

    private PropertyState appStatusState;

    /**
     * Returns true only for another FlowFreeAppEntity with an equal proxy. Null and any other type
     * fail the instanceof test.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FlowFreeAppEntity &&
                ((FlowFreeAppEntity) obj).proxy.equals(proxy);
    }

    @Override
    public String getAppIcon() {
        return proxy.get(APP_ICON);
    }

    /**
     * Stores the value through the proxy. Null is passed on as is, since APP_ICON is a nullable
     * String attribute.
     */
    public void setAppIcon(String value) {
        proxy.set(APP_ICON, value);
    }

    @Override
    public String getAppLink() {
        return proxy.get(APP_LINK);
    }

    public void setAppLink(String value) {
        proxy.set(APP_LINK, value);
    }

    /**
     * Reads the key attribute through the proxy.
     */
    @Override
    public String getAppName() {
        return proxy.get(APP_NAME);
    }

    /**
     * Changes the key attribute. The new value goes through the proxy like any other column.
     */
    public void setAppName(String value) {
        proxy.set(APP_NAME, value);
    }

    @Override
    public String getAppScheme() {
        return proxy.get(APP_SCHEME);
    }

    public void setAppScheme(String value) {
        proxy.set(APP_SCHEME, value);
    }

    /**
     * Unboxes the Integer returned by the proxy. For example, after setAppStatus(2) this returns
     * 2.
     */
    @Override
    public int getAppStatus() {
        return proxy.get(APP_STATUS);
    }

    public void setAppStatus(int value) {
        proxy.set(APP_STATUS, value);
    }

    @Override
    public int getDisplayOrder() {
        return proxy.get(DISPLAY_ORDER);
    }

    /**
     * Boxes the int for the proxy, which writes it through the IntProperty accessor for
     * DISPLAY_ORDER.
     */
    public void setDisplayOrder(int value) {
        proxy.set(DISPLAY_ORDER, value);
    }

    /**
     * Paired with equals, since both delegate to the same proxy.
     */
    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    /**
     * The text form comes from the proxy, not from the fields.
     */
    @Override
    public String toString() {
        return proxy.toString();
    }
}
