/*
 * Maps the Message interface onto requery metadata and stores one message's values. The static
 * block builds seven attributes, each pairing a field accessor with an accessor for that field's
 * PropertyState, and then builds $TYPE from them with a factory and a proxy provider. Each
 * instance creates an EntityProxy from $TYPE, and every public getter and setter goes through that
 * proxy with the matching attribute constant. The attributes must exist before $TYPE, and $TYPE
 * must exist before any instance. Models.DEFAULT reads $TYPE, which runs this static block.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Supplier;

/**
 * Entity for the Message type. Getters and setters all go through $proxy with the matching
 * attribute constant. The backing fields are reached only by the accessor objects built in the
 * static block.
 */
public class MessageEntity implements Message {

    /**
     * Nullable String key. It has no generated value, so callers supply it through setId.
     */
    public static final StringAttribute<MessageEntity, String> ID;
    public static final StringAttribute<MessageEntity, String> IMAGE_URL;
    public static final StringAttribute<MessageEntity, String> URL;
    public static final StringAttribute<MessageEntity, String> TITLE;
    public static final StringAttribute<MessageEntity, String> MESSAGE;
    public static final StringAttribute<MessageEntity, String> DATE;
    /**
     * Typed as QueryAttribute, not StringAttribute, because READ's chain ends in build() rather
     * than buildString().
     */
    public static final QueryAttribute<MessageEntity, Boolean> READ;

    /**
     * Assigned last in the static block, because the TypeBuilder chain takes the attribute
     * constants and they must already be built.
     */
    public static final Type<MessageEntity> $TYPE;


    /**
     * Built from $TYPE, so no instance may be created before the static block has assigned $TYPE.
     */
    private final transient EntityProxy<MessageEntity> $proxy = new EntityProxy(this, $TYPE);

    /**
     * Each data field has a companion state field of type PropertyState. Each state field is read and written
     * through its own accessor in the static block.
     */
    private PropertyState $date_state;
    /**
     * Held as raw text. Nothing in this class parses or checks its format.
     */
    private String date;

    private PropertyState $id_state;
    private String id;

    private PropertyState $imageUrl_state;
    private String imageUrl;

    private PropertyState $message_state;
    private String message;

    private PropertyState $read_state;
    /**
     * A primitive, so a new entity starts with read as false, not null, unlike the String fields.
     */
    private boolean read;

    private PropertyState $title_state;
    private String title;

    private PropertyState $url_state;
    private String url;
    static {
        // The "id" string matches the field name, and the setPropertyName literal matches the getter name; keep
        // them in step when renaming either. ID is the only attribute here that calls setKey(true).
        ID = new AttributeBuilder<MessageEntity, String>("id", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                // Writes the field directly and leaves $id_state alone. State is read and written
                // only through the separate state accessor below.
                object.id = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.id;
            }

        }).setPropertyName("getId").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                // Returns null until a PropertyState has been stored, because the state fields
                // have no initializer.
                return instance.$id_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$id_state = value;
            }

        }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // Same shape as ID, but the chain never calls setKey, so imageUrl is an ordinary nullable
        // column.
        IMAGE_URL = new AttributeBuilder<MessageEntity, String>("imageUrl", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.imageUrl = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.imageUrl;
            }

        }).setPropertyName("getImageUrl").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$imageUrl_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$imageUrl_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // Nullable, non-key String attribute, built like IMAGE_URL.
        URL = new AttributeBuilder<MessageEntity, String>("url", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.url = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.url;
            }

        }).setPropertyName("getUrl").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$url_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$url_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // Nullable, non-key String attribute, built like IMAGE_URL.
        TITLE = new AttributeBuilder<MessageEntity, String>("title", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.title = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.title;
            }

        }).setPropertyName("getTitle").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$title_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$title_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // Nullable, non-key String attribute. The name matches the message field, not the Message
        // type.
        MESSAGE = new AttributeBuilder<MessageEntity, String>("message", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.message = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.message;
            }

        }).setPropertyName("getMessage").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$message_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$message_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // Nullable String attribute. Any ordering or comparison of dates is left to callers,
        // because the value is plain text.
        DATE = new AttributeBuilder<MessageEntity, String>("date", String.class).setProperty(new Property<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.date = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.date;
            }

        }).setPropertyName("getDate").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$date_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                instance.$date_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

        // read is a primitive boolean, so the boxed and primitive accessors all reach the same
        // field. The boxed set unboxes its argument, so a null Boolean throws
        // NullPointerException.
        READ = new AttributeBuilder<MessageEntity, Boolean>("read", boolean.class).setProperty(new BooleanProperty<MessageEntity>() {

            @Override
            public Boolean get(MessageEntity object) {
                // Autoboxes the primitive, so this getter never returns null.
                return object.read;
            }

            @Override
            public boolean getBoolean(MessageEntity object) {
                return object.read;
            }

            @Override
            public void set(MessageEntity object, Boolean value) {
                object.read = value;
            }

            @Override
            public void setBoolean(MessageEntity object, boolean value) {
                // Primitive path that avoids boxing. It writes the same field as set above.
                object.read = value;
            }

        }).setPropertyName("isRead").setPropertyState(new Property<MessageEntity, PropertyState>() {

            @Override
            public PropertyState get(MessageEntity instance) {
                return instance.$read_state;
            }

            @Override
            public void set(MessageEntity instance, PropertyState value) {
                // Stores the PropertyState for read. READ's chain passes setNullable(false),
                // unlike the String attributes.
                instance.$read_state = value;
            }

        }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

        // Registered under the name "Message" with Message as its interface. The factory returns a
        // new, empty entity on each call. The second function returns that entity's own $proxy.
        $TYPE = new TypeBuilder<MessageEntity>(MessageEntity.class, "Message").setBaseType(Message.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<MessageEntity>() {
            @Override
            public MessageEntity get() {
                // Uses the no-arg constructor. The $proxy field initializer then reads $TYPE,
                // which is already assigned when the factory runs after the static block.
                return new MessageEntity();
            }
        }).setProxyProvider(new io.requery.util.function.Function<MessageEntity, EntityProxy<MessageEntity>>() {
            @Override
            public EntityProxy<MessageEntity> apply(MessageEntity entity) {
                // Hands out the entity's own proxy, so values written through the setters are the
                // values the framework sees through this provider.
                return entity.$proxy;
            }
        }).addAttribute(READ).addAttribute(MESSAGE).addAttribute(DATE).addAttribute(TITLE).addAttribute(ID).addAttribute(URL).addAttribute(IMAGE_URL).build();
    }

    /**
     * equals and hashCode both delegate to $proxy, so they agree. Changing one without the other
     * breaks hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also returns false for null. Only a MessageEntity, or a subclass of it, can
        // compare equal.
        return obj instanceof MessageEntity && ((MessageEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public String getDate() {
        // Reads through the proxy rather than the date field, so the proxy handles any tracking or
        // loading before the value is returned.
        return $proxy.get(DATE);
    }

    @Override
    public String getId() {
        // May return null, because id is a nullable String with no initializer and is set only
        // through setId or the ID accessor.
        return $proxy.get(ID);
    }

    @Override
    public String getImageUrl() {
        // Same proxy read as the other String getters. It may be null.
        return $proxy.get(IMAGE_URL);
    }

    @Override
    public String getMessage() {
        // Reads the message text through the proxy. It may be null.
        return $proxy.get(MESSAGE);
    }

    @Override
    public String getTitle() {
        // Reads through the proxy. It may be null.
        return $proxy.get(TITLE);
    }

    @Override
    public String getUrl() {
        // Reads through the proxy. It may be null.
        return $proxy.get(URL);
    }

    @Override
    public int hashCode() {
        // Delegates like equals, so two entities that are equal by proxy hash alike.
        return $proxy.hashCode();
    }

    @Override
    public boolean isRead() {
        // The proxy result is unboxed to boolean, so a null value would throw
        // NullPointerException.
        return $proxy.get(READ);
    }

    /**
     * Setters write through $proxy with the attribute constant rather than assigning the field
     * directly, the same path the getters read from.
     */
    public void setDate(String date) {
        // A null date is accepted, because DATE's chain passes setNullable(true).
        $proxy.set(DATE, date);
    }

    public void setId(String id) {
        // The entity's key. Changing it on an entity already held in a hash-based collection can
        // change hashCode, because hashCode delegates to $proxy.
        $proxy.set(ID, id);
    }

    public void setImageUrl(String imageUrl) {
        // Stores the image link text as given, without checking it.
        $proxy.set(IMAGE_URL, imageUrl);
    }

    public void setMessage(String message) {
        // Writes through the proxy under MESSAGE.
        $proxy.set(MESSAGE, message);
    }

    public void setRead(boolean read) {
        // The primitive is autoboxed to Boolean for the proxy call, so null can never reach READ
        // from this setter.
        $proxy.set(READ, read);
    }

    public void setTitle(String title) {
        // Writes through the proxy under TITLE.
        $proxy.set(TITLE, title);
    }

    public void setUrl(String url) {
        // Stores the link text as given, without checking it.
        $proxy.set(URL, url);
    }

    @Override
    public String toString() {
        // Delegates to the proxy, so the text comes from the proxy rather than from these fields.
        return $proxy.toString();
    }
}
