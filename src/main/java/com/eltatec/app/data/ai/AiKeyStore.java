/*
 * Keeps AI provider API keys and the preferred provider in an encrypted SharedPreferences
 * instance, shared by every caller through the single INSTANCE. Every accessor first calls
 * prefs(ctx), which opens the store once and caches it. When opening fails, prefs(ctx) yields null
 * and the accessor falls back to a default or skips the write. wipeAll clears the store and drops
 * the cached handle, so the next access opens it again.
 */
package com.eltatec.app.data.ai;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import unnamed.CanvasUtils;
import unnamed.EncryptedPrefs;
import unnamed.ListUtil;
import unnamed.MasterKey;
import unnamed.MasterKeyBuilder;
import unnamed.StringUtil;
import unnamed.Strings;

/**
 * Encrypted SharedPreferences store for AI provider API keys
 * (Mistral, Gemini) and the preferred provider
 * ("auto" | "mistral" | "gemini").
 *
 * If the encrypted store cannot be opened, reads return their
 * defaults and writes are dropped.
 */
public final class AiKeyStore {

    private static final String FILE_NAME = "ai_keys";
    private static final String K_MISTRAL = "mistral_api_key";
    private static final String K_GEMINI  = "gemini_api_key";
    private static final String K_PREFERRED = "preferred_provider";
    private static final String TAG = "AiKeyStore";

    /**
     * Handle shared by all calls. It is volatile so that the unlocked read in prefs(ctx) sees a
     * value fully written by another thread.
     */
    private static volatile SharedPreferences prefs;
    public static final AiKeyStore INSTANCE = new AiKeyStore();
    private AiKeyStore() {}

    /**
     * Double-checked lazy open: a cached handle is returned without locking. Otherwise the check
     * is repeated inside the lock, so only one thread builds the master key and the store.
     */
    private SharedPreferences prefs(Context ctx) {
        SharedPreferences local = prefs;
        if (local != null) return local;
        synchronized (this) {
            local = prefs;
            if (local == null) {
                Throwable failure;
                try {
                    MasterKeyBuilder builder = new MasterKeyBuilder(ctx.getApplicationContext());
                    // Anything thrown by these checks, or while building the key or the store, is
                    // caught below, so opening failures never reach the accessors.
                    if (CanvasUtils.keySchemeIndex(1) != 0) {
                        throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
                    }
                    if (builder.keyGenParameterSpec != null) {
                        throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
                    }
                    builder.keyScheme = 1;
                    MasterKey masterKey = builder.build();
                    local = EncryptedPrefs.create(
                            ctx.getApplicationContext(),
                            masterKey);
                    // Only a successful open is cached. After a failure prefs stays null, so every
                    // later call tries to open the store again.
                    prefs = local;
                    failure = null;
                } catch (Throwable t) {
                    failure = t;
                }
                if (failure != null) {
                    // we return null so callers treat the store as
                    // empty rather than crashing the AI module.
                    Log.w(TAG, "EncryptedSharedPreferences init failed : "
                            + failure.getMessage(), failure);
                    local = null;
                }
            }
            return local;
        }
    }

    public void setMistralKey(@NonNull Context ctx, @NonNull String apiKey) {
        SharedPreferences p = prefs(ctx);
        if (p == null) return;
        // The key is trimmed before saving, so " abc " is stored as "abc". apply() commits in
        // memory at once and writes to disk asynchronously.
        p.edit().putString(K_MISTRAL, StringUtil.trim(apiKey).toString()).apply();
    }

    public void setGeminiKey(@NonNull Context ctx, @NonNull String apiKey) {
        SharedPreferences p = prefs(ctx);
        if (p == null) return;
        p.edit().putString(K_GEMINI, StringUtil.trim(apiKey).toString()).apply();
    }

    public void setPreferredProvider(@NonNull Context ctx, @NonNull String provider) {
        // This check runs before the store is opened and is case-sensitive: "gemini" is kept,
        // while "Gemini" or "openai" is saved as "auto".
        String allowed = ListUtil.listOf(
                new String[]{"auto", "mistral", "gemini"})
                .contains(provider) ? provider : "auto";
        SharedPreferences p = prefs(ctx);
        if (p == null) return;
        p.edit().putString(K_PREFERRED, allowed).apply();
    }

    @NonNull
    public String getMistralKey(@NonNull Context ctx) {
        SharedPreferences p = prefs(ctx);
        String v = p == null ? null : p.getString(K_MISTRAL, "");
        return v == null ? "" : StringUtil.trim(v).toString();
    }

    @NonNull
    public String getGeminiKey(@NonNull Context ctx) {
        SharedPreferences p = prefs(ctx);
        String v = p == null ? null : p.getString(K_GEMINI, "");
        return v == null ? "" : StringUtil.trim(v).toString();
    }

    @NonNull
    public String getPreferredProvider(@NonNull Context ctx) {
        SharedPreferences p = prefs(ctx);
        String v = p == null ? null : p.getString(K_PREFERRED, "auto");
        // A stored blank value is treated like a missing one and gives "auto". A non-blank stored
        // value is returned unchanged.
        v = v == null ? null : (StringUtil.isBlank(v) ? null : v);
        return v != null ? v : "auto";
    }

    public boolean hasAnyKey(@NonNull Context ctx) {
        return getMistralKey(ctx).length() > 0 || getGeminiKey(ctx).length() > 0;
    }

    /**
     * Shows eight bullets followed by the last 4 chars of the key;
     * keys of 4 chars or fewer become four bullets. On blank input
     * returns an empty string.
     */
    @NonNull
    public String maskedView(@NonNull String plain) {
        if (StringUtil.isBlank(plain)) return "";
        // Math.max(4, length) is always 4 here, so a key "ab" also shows four bullets and its
        // length stays hidden.
        if (plain.length() <= 4) return Strings.repeat(Math.max(4, plain.length()), "\u2022");
        String tail = StringUtil.takeLast(4, plain);
        // Example: "sk-12345678" becomes eight bullets followed by "5678", so every key longer
        // than 4 chars gives a 12-char result.
        return CanvasUtils.concat(Strings.repeat(8, "\u2022"), tail);
    }

    public void wipeAll(@NonNull Context ctx) {
        try {
            SharedPreferences p = prefs(ctx);
            // Failures while opening or clearing are swallowed, so a wipe does not throw to the
            // caller.
            if (p != null) p.edit().clear().apply();
        } catch (Throwable ignored) {
        }
        // The cached handle is dropped even when the clear failed, so the next access reopens the
        // store through prefs(ctx).
        prefs = null;
    }
}
