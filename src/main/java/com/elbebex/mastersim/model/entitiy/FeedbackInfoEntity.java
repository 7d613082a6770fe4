/*
 * Describes the FeedbackInfo record to the requery framework and holds its values. A static block
 * builds one attribute per column, ties each one to a private field and a PropertyState slot
 * through small accessor objects, and then collects all six into $TYPE. Each instance owns an
 * EntityProxy built from $TYPE. Every public getter and setter goes through that proxy instead of
 * touching fields, so the proxy sees each of those reads and writes. The static block must finish
 * before any instance exists, because the proxy field initializer reads $TYPE. Equality, hashing
 * and the text form are all taken from the proxy.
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
 * Implements FeedbackInfo's getters and adds a matching setter for each one. A new instance holds
 * 0 in both int fields and null in the four String fields until they are set.
 */
public class FeedbackInfoEntity implements FeedbackInfo {

    /**
     * Integer attributes are typed io.requery.meta.NumericAttribute and finished with buildNumeric(). The String attributes
     * are typed StringAttribute and finished with buildString(). Keep the declared type and the finishing call in step
     * when changing a column's type.
     */
    public static final io.requery.meta.NumericAttribute<FeedbackInfoEntity, Integer> DETAIL_ID;

    public static final io.requery.meta.NumericAttribute<FeedbackInfoEntity, Integer> STATUS;

    /**
     * The four String attributes below share one configuration: a plain accessor, nullable, not a
     * key, not lazy and not unique.
     */
    public static final StringAttribute<FeedbackInfoEntity, String> FEEDBACK_CONTENT;

    public static final StringAttribute<FeedbackInfoEntity, String> REPLY_CONTENT;

    public static final StringAttribute<FeedbackInfoEntity, String> FEEDBACK_DATE;

    public static final StringAttribute<FeedbackInfoEntity, String> REPLY_DATE;

    /**
     * Finished metadata for the whole entity. Each instance's proxy is created against it, and it
     * is assigned at the very end of the static block, after all six attributes exist.
     */
    public static final Type<FeedbackInfoEntity> $TYPE;

    static {
        // The column's Java class is given as primitive int.class, while the Integer type
        // parameter is the boxed form that the generic accessor methods use.
        AttributeBuilder<FeedbackInfoEntity, Integer> _tmpDetailId =
                new AttributeBuilder<FeedbackInfoEntity, Integer>("detailId", int.class);
        // Int attributes register an IntProperty accessor. getInt and setInt work on the primitive, while
        // set(Integer) unboxes, so passing it a null value throws NullPointerException.
        _tmpDetailId.setProperty(new IntProperty<FeedbackInfoEntity>() {
            @Override
            public Integer get(FeedbackInfoEntity entity) {
                // Boxes the primitive field, so this value is never null.
                return entity.detailId;
            }

            @Override
            public int getInt(FeedbackInfoEntity instance) {
                return instance.detailId;
            }

            @Override
            public void set(FeedbackInfoEntity entity, Integer value) {
                entity.detailId = value;
            }

            @Override
            public void setInt(FeedbackInfoEntity instance, int value) {
                instance.detailId = value;
            }
        });
        // Records the getter method name for this attribute, which matches getDetailId below.
        _tmpDetailId.setPropertyName("getDetailId");
        // Exposes detailIdState, the PropertyState slot paired with this attribute, to the builder.
        _tmpDetailId.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.detailIdState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.detailIdState = value;
            }
        });
        // Only DETAIL_ID receives setKey(true) in this type. STATUS is otherwise configured the same
        // way.
        _tmpDetailId.setKey(true);
        // Not generated, so the key value comes from setDetailId and not from the database. An
        // instance whose key was never set keeps the int default of 0.
        _tmpDetailId.setGenerated(false);
        _tmpDetailId.setReadOnly(false);
        _tmpDetailId.setLazy(false);
        // Not nullable, in line with the primitive int field, which has no null state.
        _tmpDetailId.setNullable(false);
        _tmpDetailId.setUnique(false);

        DETAIL_ID = _tmpDetailId.buildNumeric();

        AttributeBuilder<FeedbackInfoEntity, Integer> _tmpStatus =
                new AttributeBuilder<FeedbackInfoEntity, Integer>("status", int.class);
        _tmpStatus.setProperty(new IntProperty<FeedbackInfoEntity>() {
            @Override
            public Integer get(FeedbackInfoEntity entity) {
                return entity.status;
            }

            @Override
            public int getInt(FeedbackInfoEntity instance) {
                return instance.status;
            }

            @Override
            public void set(FeedbackInfoEntity entity, Integer value) {
                entity.status = value;
            }

            @Override
            public void setInt(FeedbackInfoEntity instance, int value) {
                instance.status = value;
            }
        });
        _tmpStatus.setPropertyName("getStatus");
        _tmpStatus.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.statusState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.statusState = value;
            }
        });
        _tmpStatus.setGenerated(false);
        _tmpStatus.setReadOnly(false);
        _tmpStatus.setLazy(false);
        _tmpStatus.setNullable(false);
        _tmpStatus.setUnique(false);

        STATUS = _tmpStatus.buildNumeric();

        // Same builder steps as the int attributes, but with String.class as the column class and
        // without setKey.
        AttributeBuilder<FeedbackInfoEntity, String> _tmpFeedbackContent =
                new AttributeBuilder<FeedbackInfoEntity, String>("feedbackContent", String.class);
        // String attributes use a plain Property accessor, so a null value is stored as is.
        _tmpFeedbackContent.setProperty(new Property<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.feedbackContent;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.feedbackContent = value;
            }
        });
        _tmpFeedbackContent.setPropertyName("getFeedbackContent");
        _tmpFeedbackContent.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.feedbackContentState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.feedbackContentState = value;
            }
        });
        _tmpFeedbackContent.setGenerated(false);
        _tmpFeedbackContent.setReadOnly(false);
        _tmpFeedbackContent.setLazy(false);
        // Every String attribute here passes setNullable(true), where both int attributes pass false.
        _tmpFeedbackContent.setNullable(true);
        _tmpFeedbackContent.setUnique(false);

        FEEDBACK_CONTENT = _tmpFeedbackContent.buildString();

        AttributeBuilder<FeedbackInfoEntity, String> _tmpReplyContent =
                new AttributeBuilder<FeedbackInfoEntity, String>("replyContent", String.class);
        _tmpReplyContent.setProperty(new Property<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.replyContent;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.replyContent = value;
            }
        });
        _tmpReplyContent.setPropertyName("getReplyContent");
        _tmpReplyContent.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.replyContentState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.replyContentState = value;
            }
        });
        _tmpReplyContent.setGenerated(false);
        _tmpReplyContent.setReadOnly(false);
        _tmpReplyContent.setLazy(false);
        _tmpReplyContent.setNullable(true);
        _tmpReplyContent.setUnique(false);

        REPLY_CONTENT = _tmpReplyContent.buildString();

        AttributeBuilder<FeedbackInfoEntity, String> _tmpFeedbackDate =
                new AttributeBuilder<FeedbackInfoEntity, String>("feedbackDate", String.class);
        _tmpFeedbackDate.setProperty(new Property<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.feedbackDate;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.feedbackDate = value;
            }
        });
        _tmpFeedbackDate.setPropertyName("getFeedbackDate");
        _tmpFeedbackDate.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.feedbackDateState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.feedbackDateState = value;
            }
        });
        _tmpFeedbackDate.setGenerated(false);
        _tmpFeedbackDate.setReadOnly(false);
        _tmpFeedbackDate.setLazy(false);
        _tmpFeedbackDate.setNullable(true);
        _tmpFeedbackDate.setUnique(false);

        FEEDBACK_DATE = _tmpFeedbackDate.buildString();

        AttributeBuilder<FeedbackInfoEntity, String> _tmpReplyDate =
                new AttributeBuilder<FeedbackInfoEntity, String>("replyDate", String.class);
        _tmpReplyDate.setProperty(new Property<FeedbackInfoEntity, String>() {
            @Override
            public String get(FeedbackInfoEntity entity) {
                return entity.replyDate;
            }

            @Override
            public void set(FeedbackInfoEntity entity, String value) {
                entity.replyDate = value;
            }
        });
        _tmpReplyDate.setPropertyName("getReplyDate");
        _tmpReplyDate.setPropertyState(new Property<FeedbackInfoEntity, PropertyState>() {
            @Override
            public PropertyState get(FeedbackInfoEntity entity) {
                return entity.replyDateState;
            }

            @Override
            public void set(FeedbackInfoEntity entity, PropertyState value) {
                entity.replyDateState = value;
            }
        });
        _tmpReplyDate.setGenerated(false);
        _tmpReplyDate.setReadOnly(false);
        _tmpReplyDate.setLazy(false);
        _tmpReplyDate.setNullable(true);
        _tmpReplyDate.setUnique(false);

        REPLY_DATE = _tmpReplyDate.buildString();

        // Gathers the entity-level settings. The builder receives the Java class
        // FeedbackInfoEntity and the type name FeedbackInfo.
        TypeBuilder<FeedbackInfoEntity> _tmpType =
                new TypeBuilder<>(FeedbackInfoEntity.class,
                        "FeedbackInfo");

        // Links the metadata to the FeedbackInfo interface that this class implements.
        _tmpType.setBaseType(FeedbackInfo.class);

        // Marks the type as cacheable. The flags that follow switch off immutable, read-only,
        // stateless and view.
        _tmpType.setCacheable(true);

        _tmpType.setImmutable(false);

        _tmpType.setReadOnly(false);

        _tmpType.setStateless(false);

        _tmpType.setView(false);

        // The framework calls this factory to get a fresh, empty instance. Each call runs the
        // field initializers, so every instance gets its own proxy.
        _tmpType.setFactory(new Supplier<FeedbackInfoEntity>() {
            @Override
            public FeedbackInfoEntity get() {
                return new FeedbackInfoEntity();
            }
        });

        // Gives the framework the proxy owned by a given instance. The framework's state handling
        // therefore goes through the same object that the getters and setters call.
        _tmpType.setProxyProvider(new Function<FeedbackInfoEntity, EntityProxy<FeedbackInfoEntity>>() {
            @Override
            public EntityProxy<FeedbackInfoEntity> apply(FeedbackInfoEntity entity) {
                return entity.proxy;
            }
        });

        // Attributes are registered in a different order from their declaration. Each of the six
        // is added exactly once before build().
        _tmpType.addAttribute(STATUS);

        _tmpType.addAttribute(DETAIL_ID);

        _tmpType.addAttribute(REPLY_CONTENT);

        _tmpType.addAttribute(REPLY_DATE);

        _tmpType.addAttribute(FEEDBACK_DATE);

        _tmpType.addAttribute(FEEDBACK_CONTENT);

        // Assigned only after every addAttribute call, so the type is complete when the first
        // instance reads it in its proxy initializer.
        $TYPE = _tmpType.build();
    }

    /**
     * One proxy per instance, created from $TYPE and this. Being final, it stays tied to this
     * entity for the entity's lifetime, and transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<FeedbackInfoEntity> proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * Backing fields are written only by the accessor objects from the static block. The public
     * methods never read or write them directly.
     */
    private int detailId;

    private int status;

    private String feedbackContent;

    private String replyContent;

    private String feedbackDate;

    private String replyDate;

    /**
     * One PropertyState slot per attribute, read and written only through the accessor given to setPropertyState for that
     * attribute.
     */
    private PropertyState detailIdState;

    private PropertyState feedbackContentState;

    private PropertyState feedbackDateState;

    private PropertyState replyContentState;

    private PropertyState replyDateState;

    private PropertyState statusState;

    /**
     * Returns true only for another FeedbackInfoEntity whose proxy equals this one's. Null and
     * every other type fail the instanceof test and give false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FeedbackInfoEntity &&
                ((FeedbackInfoEntity) obj).proxy.equals(proxy);
    }

    /**
     * The proxy returns a boxed Integer, which is unboxed here to int. For example, after
     * setDetailId(7) this returns 7.
     */
    @Override
    public int getDetailId() {
        return proxy.get(DETAIL_ID);
    }

    /**
     * Boxes the int and hands it to the proxy, which writes it to the field through the
     * IntProperty accessor registered for DETAIL_ID.
     */
    public void setDetailId(int value) {
        proxy.set(DETAIL_ID, value);
    }

    @Override
    public String getFeedbackContent() {
        return proxy.get(FEEDBACK_CONTENT);
    }

    public void setFeedbackContent(String value) {
        proxy.set(FEEDBACK_CONTENT, value);
    }

    @Override
    public String getFeedbackDate() {
        return proxy.get(FEEDBACK_DATE);
    }

    /**
     * Dates are held as plain Strings. No format is checked or parsed before the value is stored.
     */
    public void setFeedbackDate(String value) {
        proxy.set(FEEDBACK_DATE, value);
    }

    @Override
    public String getReplyContent() {
        return proxy.get(REPLY_CONTENT);
    }

    public void setReplyContent(String value) {
        proxy.set(REPLY_CONTENT, value);
    }

    @Override
    public String getReplyDate() {
        return proxy.get(REPLY_DATE);
    }

    public void setReplyDate(String value) {
        proxy.set(REPLY_DATE, value);
    }

    /**
     * Follows the same unboxing path as getDetailId, reading STATUS through the proxy.
     */
    @Override
    public int getStatus() {
        return proxy.get(STATUS);
    }

    public void setStatus(int value) {
        proxy.set(STATUS, value);
    }

    /**
     * Taken from the proxy, just like equals, so the two stay paired. Changing one without the
     * other would break the equals/hashCode contract.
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
