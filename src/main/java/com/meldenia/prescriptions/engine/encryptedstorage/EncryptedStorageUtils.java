/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.meldenia.prescriptions.engine.encryptedstorage;

public final class EncryptedStorageUtils {
}
