/*
 * Renders a message as an indented, human-readable debug text by reflecting over its declared
 * methods rather than using a schema. toDebugString writes a "# root" header. printFields then
 * discovers fields from getter and setter names, decides which of them to show, and passes each
 * value to printField. printField recurses back into printFields for nested messages, adding two
 * spaces of indent per level. Extensions and unknown fields are appended after the named fields.
 */
package com.calvadex.core;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class TextFormat {
    static String toDebugString(Message2 message, String rootName) {
        StringBuilder result = new StringBuilder();
        result.append("# ");
        result.append(rootName);
        printFields(message, result, 0);
        return result.toString();
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases everything. For example,
     * "fooBarBaz" becomes "foo_bar_baz". Digits pass through unchanged. Callers lowercase the
     * first letter beforehand, so no leading underscore appears.
     */
    private static final String toSnakeCase(String camelCase) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                result.append("_");
            }
            result.append(Character.toLowerCase(ch));
        }
        return result.toString();
    }

    /**
     * Only methods declared on the message's own class are examined, not inherited ones. When
     * several methods share a name, the map keeps whichever comes last from getDeclaredMethods.
     * The TreeSet makes fields print in alphabetical order of getter name, not in declaration
     * order.
     */
    private static void printFields(Message2 message, StringBuilder result, int indent) {
        Map<String, Method> getterMethods = new HashMap();
        Map<String, Method> allMethods = new HashMap();
        Set<String> getterSets = new TreeSet();

        for (Method m : message.getClass().getDeclaredMethods()) {
            allMethods.put(m.getName(), m);

            if (m.getParameterTypes().length == 0) {
                getterMethods.put(m.getName(), m);

                if (m.getName().startsWith("get")) {
                    getterSets.add(m.getName());
                }
            }

        }

        for (String getter : getterSets) {
            // For example, getFooList gives the suffix FooList. Only the first "get" is removed,
            // and that is the prefix.
            String suffix = getter.replaceFirst("get", "");

            // Repeated fields are exposed through a getXxxList() getter
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList")) {
                // Strips the trailing "List" and lowercases the first letter. FooList becomes the
                // field name "foo", which toSnakeCase leaves as "foo". Repeated fields are printed
                // whatever their contents; an empty list prints nothing.
                String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1, suffix.length() - "List".length());
                Method getMethod = (Method) getterMethods.get("get" + suffix);

                if (getMethod != null) {
                    Object value = GeneratedMessage.invokeGetter(getMethod, message);

                    printField(result, indent, toSnakeCase(fieldName), value);

                    continue;
                }
            }

            // A non-list getter counts as a field only when a same-named setter is declared. That
            // filters out derived getters such as getXxxCount.
            Method setter = (Method) allMethods.get("set" + suffix);

            if (setter != null) {
                // Skip the XxxBytes accessor of a string field that has its own getter
                if (!suffix.endsWith("Bytes") || !getterMethods.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length()))) {
                    // The name starts with a lowercase letter before conversion. For example,
                    // SomeValue becomes someValue, then some_value.
                    String fieldName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
                    Method getter1 = (Method) getterMethods.get("get" + suffix);
                    Method hasMethod = (Method) getterMethods.get("has" + suffix);

                    if (getter1 != null) {
                        Object value = GeneratedMessage.invokeGetter(getter1, message);
                        boolean shouldPrint = false;

                        // Without a hasXxx method, presence is inferred from the value: a default
                        // value is hidden. With a hasXxx method, its result decides, so an
                        // explicitly set default still prints.
                        if (hasMethod == null) {
                            shouldPrint = !isDefaultValue(value);
                        } else if (((Boolean) GeneratedMessage.invokeGetter(hasMethod, message)).booleanValue()) {
                            shouldPrint = true;
                        }

                        if (shouldPrint) {
                            printField(result, indent, toSnakeCase(fieldName), value);
                        }
                    }
                }
            }
        }

        // Each extension is labelled by its field number in brackets, for example "[100]", since
        // no name is resolved here.
        if (message instanceof GeneratedMessage.ExtendableMessage) {
            Iterator iterator = ((GeneratedMessage.ExtendableMessage) message).extensions.iterator();

            while (iterator.hasNext()) {
                Map.Entry<GeneratedMessage.ExtensionDescriptor, Object> entry = (Map.Entry) iterator.next();
                printField(result, indent, "[" + ((GeneratedMessage.ExtensionDescriptor) entry.getKey()).getNumber() + "]", entry.getValue());
            }
        }

        // This cast means printFields requires a GeneratedMessage. Any other Message2
        // implementation throws ClassCastException here.
        UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printTo(result, indent);
        }
    }

    /**
     * Each field starts on a new line, indented by the given number of spaces. A list is
     * flattened, so each element is printed as its own line under the same name.
     */
    final static void printField(StringBuilder result, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object item : (List) value) {
                printField(result, indent, name, item);
            }

            return;
        }
        result.append('\n');

        for (int i = 0; i < indent; i++) {
            result.append(' ');
        }

        result.append(name);

        if (value instanceof String) {
            result.append(": \"");
            result.append(TextEscaper.escapeText((String) value));
            result.append('"');
        } else if (value instanceof ByteString) {
            result.append(": \"");
            result.append(TextEscaper.escapeBytes((ByteString) value));
            result.append('"');
        } else if (value instanceof GeneratedMessage) {
            // Nested messages print as "name {" followed by their fields at indent + 2. The
            // closing brace goes on its own line at the parent's indent.
            result.append(" {");
            printFields((GeneratedMessage) value, result, indent + 2);
            result.append("\n");

            for (int i = 0; i < indent; i++) {
                result.append(' ');
            }

            result.append("}");
        } else {
            result.append(": ");
            result.append(value.toString());
        }
    }

    /**
     * Types not listed here are never treated as default, so they always print.
     */
    private static boolean isDefaultValue(Object value) {
        // Float and double compare numerically, so -0.0 counts as default and NaN never does.
        if ((value instanceof Boolean)) {
            return !((Boolean) value).booleanValue();
        }

        if ((value instanceof Integer)) {
            return ((Integer) value).intValue() == 0;
        }

        if ((value instanceof Long)) {
            return ((Long) value).longValue() == 0L;
        }

        if ((value instanceof Float)) {
            return ((Float) value).floatValue() == 0.0F;
        }

        if ((value instanceof Double)) {
            return ((Double) value).doubleValue() == 0.0D;
        }

        if ((value instanceof String)) {
            return value.equals("");
        }

        if ((value instanceof ByteString)) {
            return value.equals(ByteString.EMPTY);
        }

        if ((value instanceof Message2)) {
            // A nested message counts as default only when it is the very same object as its
            // type's default instance, not merely equal to it.
            return value == ((Message2) value).getDefaultInstanceForType();
        }

        if ((value instanceof Enum)) {
            // An enum counts as default when it is the first declared constant.
            return ((Enum<?>) value).ordinal() == 0;
        }

        return false;
    }
}
