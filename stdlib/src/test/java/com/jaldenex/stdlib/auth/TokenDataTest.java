/*
 * Tests the static token registry behind TokenData: generating tokens, looking them up by user or
 * token string, telling valid from expired ones, invalidating them, and saving them to a JSON
 * file. The registry is shared static state. Every test begins by clearing it, so tokens from one
 * test never turn up in another's lookups such as getAny(1).
 */
package com.jaldenex.stdlib.auth;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TokenDataTest {
    @BeforeEach
    void clear() {
        TokenData.getTokens().clear();
    }

    @Test
    void generateRegistersATwelveHourRandomToken() {
        // The time is read before the token is generated so the 12-hour expiry can be bounded on
        // both sides: with before = 1,000 ms, the expiry must lie between 43,201,000 ms and the
        // current time plus 43,200,000 ms.
        long before = System.currentTimeMillis();
        TokenData data = TokenData.generate(7);

        assertEquals(32, data.getToken().length());
        // Length 32 and letters or digits only, the same shape RandomUtil.generateString gives.
        assertTrue(data.getToken().matches("[A-Za-z0-9]+"));
        assertNotEquals(data.getToken(), TokenData.generate(7).getToken());
        assertTrue(data.getExpirationTime() >= before + TimeUnit.HOURS.toMillis(12));
        assertTrue(data.getExpirationTime() <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12));
        assertTrue(data.isValid());
        assertSame(data, TokenData.getByToken(data.getToken()));
    }

    @Test
    void lookupsTellValidFromExpired() {
        // An expiry one millisecond in the past makes the token expired at once; it is registered
        // explicitly with add.
        TokenData expired = new TokenData(1, "old", System.currentTimeMillis() - 1);
        TokenData.add(expired);
        assertTrue(expired.isExpired());
        // get returns only valid tokens, getExpired only expired ones, and getAny either kind.
        assertEquals(Optional.empty(), TokenData.get(1));
        assertEquals(Optional.of(expired), TokenData.getExpired(1));
        assertEquals(Optional.of(expired), TokenData.getAny(1));

        TokenData valid = TokenData.generate(1);
        // With both tokens held for user 1, get and getAny return the valid one.
        assertEquals(Optional.of(valid), TokenData.get(1));
        assertEquals(Optional.of(valid), TokenData.getAny(1));
        assertEquals(Optional.empty(), TokenData.getAny(2));
        // Lookup by token string still finds an expired token.
        assertSame(expired, TokenData.getByToken("old"));

        // After invalidate the token can no longer be found by its string, and getAny for the user
        // falls back to the expired one.
        valid.invalidate();
        assertNull(TokenData.getByToken(valid.getToken()));
        assertEquals(Optional.of(expired), TokenData.getAny(1));
    }

    @Test
    void tokensSurviveAFileWithoutTheirAuthentication(@TempDir File dir) {
        TokenData data = TokenData.generate(3);
        data.setAuthenticated(true);
        TokenData copy = TokenData.fromJson(data.toJson());
        assertEquals(data.getToken(), copy.getToken());
        // The authenticated flag is not carried through JSON, so the copy is unauthenticated.
        assertFalse(copy.isAuthenticated());

        File file = new File(dir, "tokens.json");
        TokenData.save(file);
        // Clearing between save and restore proves the token comes back from the file.
        TokenData.getTokens().clear();
        TokenData.restore(file);

        TokenData restored = TokenData.getByToken(data.getToken());
        assertEquals(3, restored.getUser());
        assertEquals(data.getExpirationTime(), restored.getExpirationTime());
        assertFalse(restored.isAuthenticated());

        // A file that does not exist raises no error and leaves the one restored token in place.
        TokenData.restore(new File(dir, "missing.json"));
        assertEquals(1, TokenData.getTokens().size());
    }
}
