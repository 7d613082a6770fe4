package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.o;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.a;
import io.requery.n.h_2;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.c_2;

/**
 * Entity for the Message type. Getters and setters all go through $proxy with the matching
 * attribute constant. The backing fields are reached only by the accessor objects built in the
 * static block.
 */
public class MessageEntity implements Message {

    public static final q<MessageEntity, String> ID;
    public static final q<MessageEntity, String> IMAGE_URL;
    public static final q<MessageEntity, String> URL;
    public static final q<MessageEntity, String> TITLE;
    public static final q<MessageEntity, String> MESSAGE;
    public static final q<MessageEntity, String> DATE;
    public static final o<MessageEntity, Boolean> READ;

    public static final r<MessageEntity> $TYPE;


    /**
     * Built from $TYPE, so no instance may be created before the static block has assigned $TYPE.
     */
    private final transient h_2<MessageEntity> $proxy = new h_2(this, $TYPE);

    /**
     * Each data field has a companion state field of type x. Each state field is read and written
     * through its own accessor in the static block.
     */
    private x $date_state;
    private String date;

    private x $id_state;
    private String id;

    private x $imageUrl_state;
    private String imageUrl;

    private x $message_state;
    private String message;

    private x $read_state;
    private boolean read;

    private x $title_state;
    private String title;

    private x $url_state;
    private String url;
    static {
        // The "id" string matches the field name, and the x0 literal matches the getter name; keep
        // them in step when renaming either. ID is the only attribute here that calls t0(true).
        ID = new b_2<MessageEntity, String>("id", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.id = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.id;
            }

        }).x0("getId").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$id_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$id_state = value;
            }

        }).t0(true).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        IMAGE_URL = new b_2<MessageEntity, String>("imageUrl", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.imageUrl = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.imageUrl;
            }

        }).x0("getImageUrl").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$imageUrl_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$imageUrl_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        URL = new b_2<MessageEntity, String>("url", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.url = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.url;
            }

        }).x0("getUrl").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$url_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$url_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        TITLE = new b_2<MessageEntity, String>("title", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.title = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.title;
            }

        }).x0("getTitle").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$title_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$title_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        MESSAGE = new b_2<MessageEntity, String>("message", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.message = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.message;
            }

        }).x0("getMessage").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$message_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$message_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        DATE = new b_2<MessageEntity, String>("date", String.class).w0(new v<MessageEntity, String>() {

            @Override
            public void set(MessageEntity object, String value) {
                object.date = value;
            }

            @Override
            public String get(MessageEntity object) {
                return object.date;
            }

        }).x0("getDate").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$date_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$date_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

        // read is a primitive boolean, so the boxed and primitive accessors all reach the same
        // field. The boxed set unboxes its argument, so a null Boolean throws
        // NullPointerException.
        READ = new b_2<MessageEntity, Boolean>("read", boolean.class).w0(new a<MessageEntity>() {

            @Override
            public Boolean get(MessageEntity object) {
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
                object.read = value;
            }

        }).x0("isRead").y0(new v<MessageEntity, x>() {

            @Override
            public x get(MessageEntity instance) {
                return instance.$read_state;
            }

            @Override
            public void set(MessageEntity instance, x value) {
                instance.$read_state = value;
            }

        }).s0(false).z0(false).u0(false).v0(false).A0(false).p0();

        // Registered under the name "Message" with Message as its interface. The factory returns a
        // new, empty entity on each call. The second function returns that entity's own $proxy.
        $TYPE = new s<MessageEntity>(MessageEntity.class, "Message").f(Message.class).g(true).i(false).l(false).n(false).o(false).h(new c_2<MessageEntity>() {
            @Override
            public MessageEntity get() {
                return new MessageEntity();
            }
        }).j(new io.requery.q.h.a<MessageEntity, h_2<MessageEntity>>() {
            @Override
            public h_2<MessageEntity> apply(MessageEntity entity) {
                return entity.$proxy;
            }
        }).a(READ).a(MESSAGE).a(DATE).a(TITLE).a(ID).a(URL).a(IMAGE_URL).c();
    }

    /**
     * equals and hashCode both delegate to $proxy, so they agree. Changing one without the other
     * breaks hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MessageEntity && ((MessageEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public String getDate() {
        return $proxy.o(DATE);
    }

    @Override
    public String getId() {
        return $proxy.o(ID);
    }

    @Override
    public String getImageUrl() {
        return $proxy.o(IMAGE_URL);
    }

    @Override
    public String getMessage() {
        return $proxy.o(MESSAGE);
    }

    @Override
    public String getTitle() {
        return $proxy.o(TITLE);
    }

    @Override
    public String getUrl() {
        return $proxy.o(URL);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public boolean isRead() {
        // The proxy result is unboxed to boolean, so a null value would throw
        // NullPointerException.
        return $proxy.o(READ);
    }

    /**
     * Setters write through $proxy with the attribute constant rather than assigning the field
     * directly, the same path the getters read from.
     */
    public void setDate(String date) {
        $proxy.D(DATE, date);
    }

    public void setId(String id) {
        $proxy.D(ID, id);
    }

    public void setImageUrl(String imageUrl) {
        $proxy.D(IMAGE_URL, imageUrl);
    }

    public void setMessage(String message) {
        $proxy.D(MESSAGE, message);
    }

    public void setRead(boolean read) {
        $proxy.D(READ, read);
    }

    public void setTitle(String title) {
        $proxy.D(TITLE, title);
    }

    public void setUrl(String url) {
        $proxy.D(URL, url);
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
