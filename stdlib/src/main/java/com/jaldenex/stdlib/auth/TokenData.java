/*
 * Keeps an in-memory, process-wide registry of user tokens with expiry times. generate adds a
 * token that lasts 12 hours, and the lookups find entries by user or by token string. save and
 * restore write the registry to a JSON file and read it back. The authenticated flag exists only
 * in memory and is never serialised.
 */
package com.jaldenex.stdlib.auth;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.jaldenex.stdlib.util.RandomUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.configurate.objectmapping.ConfigSerializable;

@Getter
@AllArgsConstructor
@RequiredArgsConstructor
@NoArgsConstructor
@ConfigSerializable
public class TokenData {
    /**
     * A CopyOnWriteArrayList lets the lookup streams iterate while another thread adds, removes or
     * restores entries, and none of them will fail on concurrent change.
     */
    @Getter
    private static final List<TokenData> tokens = new CopyOnWriteArrayList<>();
    public static final Gson GSON = new GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .create();
    @Expose
    @NonNull
    Integer user;
    @Expose
    @NonNull
    String token;
    @Expose
    @NonNull
    Long expirationTime;
    /**
     * Being transient, the flag is skipped by both Gson instances, so any token read from JSON
     * comes back with it false.
     */
    @Setter
    transient boolean authenticated = false;

    @NotNull
    public Integer getUser() {
        return user;
    }

    @NotNull
    public String getToken() {
        return token;
    }

    @NotNull
    public Long getExpirationTime() {
        return expirationTime;
    }
    
    public boolean isExpired() {
        // expirationTime is in epoch milliseconds. A token whose time equals the current
        // millisecond still counts as not expired.
        return getExpirationTime() < System.currentTimeMillis();
    }
    
    public boolean isValid() {
        return !isExpired();
    }
    
    public JsonElement toJson() {
        return GSON.toJsonTree(this);
    }
    
    public void invalidate() {
        // No equals is defined here, so remove matches this exact instance and not another entry
        // with the same fields.
        tokens.remove(this);
    }

    // Prefers a valid token, falls back to an expired one
    public static Optional<TokenData> getAny(int userId) {
        return Optional.ofNullable(get(userId).orElseGet(() -> {
            return getExpired(userId).orElse(null);
        }));
    }

    public static Optional<TokenData> get(int userId) {
        // If a user has several valid tokens, findAny may return any one of them.
        return tokens.stream().filter(tokenData -> tokenData.getUser().equals(userId)).filter(TokenData::isValid).findAny();
    }
    
    public static Optional<TokenData> getExpired(int userId) {
        return tokens.stream().filter(tokenData -> tokenData.getUser().equals(userId)).filter(TokenData::isExpired).findAny();
    }
    
    public static void add(TokenData data) {
        tokens.add(data);
    }
    
    public static TokenData fromJson(JsonElement json) {
        return GSON.fromJson(json, TokenData.class);
    }

    public static TokenData getByToken(String token) {
        // Unlike the user lookups, this returns null, not an empty Optional, when nothing matches.
        return tokens.stream().filter(data -> data.getToken().equals(token)).findAny().orElse(null);
    }
    
    public static TokenData generate(int user) {
        TokenData data = new TokenData();
        data.user = user;
        data.token = RandomUtil.generateString();
        // 12 hours is 43,200,000 ms added to the current time.
        data.expirationTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12);
        add(data);
        return data;
    }
    
    @SneakyThrows
    public static void save(File file) {
        // A plain Gson writes every non-transient instance field, which here is the same three
        // fields that GSON exposes.
        Files.writeString(file.toPath(), new Gson().toJson(tokens));
    }

    @SneakyThrows
    public static void restore(File file) {
        // A missing file leaves the current registry as it is instead of emptying it.
        if (!file.exists()) {
            return;
        }
        // Clearing first means that restoring replaces the in-memory tokens and does not merge
        // with them.
        tokens.clear();
        tokens.addAll(Arrays.asList(new Gson().fromJson(Files.readString(file.toPath()), TokenData[].class)));
    }
}
