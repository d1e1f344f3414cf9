/*
 * Round-trips objects through Java serialization and single-line Base64: writing fails loudly with
 * an unchecked exception, while reading fails quietly with null.
 */
package com.plugin.sdk.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Objects as Base64 text of their Java serialization, for SharedPreferences.
 */
public class SerializationUtil {
    /**
     * The object and everything it references must be Serializable; otherwise the IOException is
     * rethrown as IllegalArgumentException.
     */
    public static String getSerializationString(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        // NO_WRAP keeps the text on one line and matches the flag used when decoding.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The object, or null for an empty or unreadable text.
     */
    public static Object getDeserializationObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Malformed Base64 throws IllegalArgumentException, which is caught below along with
        // stream and missing-class errors.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
