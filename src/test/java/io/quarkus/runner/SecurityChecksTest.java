/*
 * Checks the security-check storage once the program runs: for each of four security interceptors
 * it looks up the check stored for the constructor and for intercept. The permit-all, deny-all and
 * authenticated ones must map to the very singleton check of their kind, compared by identity; the
 * roles-allowed one may map to any RolesAllowedCheck.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.interceptor.InvocationContext;

import org.junit.jupiter.api.Test;

import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.spi.runtime.MethodDescription;
import io.quarkus.security.spi.runtime.SecurityCheck;
import io.quarkus.security.spi.runtime.SecurityCheckStorage;

class SecurityChecksTest {

    /**
     * A constructor has no Method object, so its key is built by hand as <init> with no parameter
     * types.
     */
    static SecurityCheck init(SecurityCheckStorage storage, Class<?> type) {
        return storage.getSecurityCheck(new MethodDescription(type.getName(), "<init>", new String[0]));
    }

    /**
     * getDeclaredMethod finds only a method the class itself declares, and throws
     * NoSuchMethodException otherwise.
     */
    static SecurityCheck intercept(SecurityCheckStorage storage, Class<?> type) throws NoSuchMethodException {
        return storage.getSecurityCheck(type.getDeclaredMethod("intercept", InvocationContext.class));
    }

    @Test
    void storageHoldsTheRecordedCheckOfEachInterceptorMethod() throws Exception {
        TestApplication.start();
        SecurityCheckStorage storage = SecurityCheckRecorder.getStorage();
        assertSame(PermitAllCheck.INSTANCE, init(storage, PermitAllInterceptor.class));
        assertSame(PermitAllCheck.INSTANCE, intercept(storage, PermitAllInterceptor.class));
        assertSame(DenyAllCheck.INSTANCE, init(storage, DenyAllInterceptor.class));
        assertSame(DenyAllCheck.INSTANCE, intercept(storage, DenyAllInterceptor.class));
        assertSame(AuthenticatedCheck.INSTANCE, init(storage, AuthenticatedInterceptor.class));
        assertSame(AuthenticatedCheck.INSTANCE, intercept(storage, AuthenticatedInterceptor.class));
        // instanceof is false for null, so a missing entry fails here too, as it does for
        // assertSame above.
        assertTrue(init(storage, RolesAllowedInterceptor.class) instanceof RolesAllowedCheck);
        assertTrue(intercept(storage, RolesAllowedInterceptor.class) instanceof RolesAllowedCheck);
    }
}
