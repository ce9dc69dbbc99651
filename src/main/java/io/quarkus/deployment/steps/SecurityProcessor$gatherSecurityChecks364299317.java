/*
 * Registers security checks for four interceptor classes with a SecurityCheckRecorder. It creates
 * two checks of each kind (roles allowed, permit all, authenticated and deny all) and stores them
 * under proxykey88 to proxykey95, with a builder from newBuilder under proxykey97. Each of the
 * eight addMethod calls reads the builder and one check back from the context. It then binds that
 * check to a class name, a method name and the method's parameter type names. create is called
 * last, once every binding is in the builder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Slots 0 and 2 to 11 hold the recorder and the parameter arrays; slot 1 is never written.
        deploy_0(startupContext, new Object[12]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __stack_variables) {
        __stack_variables[0] = new SecurityCheckRecorder();
        // Each rolesAllowed call gets its own one-element array, so the two checks do not share an
        // array.
        __stack_variables[2] = new String[1];
        String[] firstRoles = (String[]) __stack_variables[2];
        firstRoles[0] = "";
        SecurityCheckRecorder recorder = (SecurityCheckRecorder) __stack_variables[0];
        // This first roles check, under proxykey88, is later bound to the RolesAllowedInterceptor
        // constructor, and the second, under proxykey89, to its intercept method.
        SecurityCheck rolesAllowedCheck = recorder.rolesAllowed(firstRoles);
        startupContext.putValue("proxykey88", rolesAllowedCheck);
        __stack_variables[3] = new String[1];
        String[] secondRoles = (String[]) __stack_variables[3];
        secondRoles[0] = "";
        startupContext.putValue("proxykey89", recorder.rolesAllowed((String[]) __stack_variables[3]));
        // In each pair of keys the lower one goes to the constructor and the higher one to
        // intercept: for example, proxykey90 binds to the PermitAllInterceptor constructor and
        // proxykey91 to its intercept method.
        startupContext.putValue("proxykey90", recorder.permitAll());
        startupContext.putValue("proxykey91", recorder.permitAll());
        startupContext.putValue("proxykey92", recorder.authenticated());
        startupContext.putValue("proxykey93", recorder.authenticated());
        startupContext.putValue("proxykey94", recorder.denyAll());
        startupContext.putValue("proxykey95", recorder.denyAll());
        // The builder must be stored before any addMethod call, because every binding below
        // fetches it from proxykey97 and casts it to RuntimeValue.
        startupContext.putValue("proxykey97", recorder.newBuilder());
        __stack_variables[4] = new String[1];
        String[] permitAllInterceptTypes = (String[]) __stack_variables[4];
        // Parameter types are given as fully qualified class-name strings; intercept is registered
        // with one InvocationContext parameter.
        permitAllInterceptTypes[0] = "javax.interceptor.InvocationContext";
        Object permitAllInterceptBuilder = startupContext.getValue("proxykey97");
        Object permitAllInterceptCheck = startupContext.getValue("proxykey91");
        recorder.addMethod((RuntimeValue) permitAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", permitAllInterceptTypes, (SecurityCheck) permitAllInterceptCheck);
        __stack_variables[5] = new String[1];
        String[] denyAllInterceptTypes = (String[]) __stack_variables[5];
        denyAllInterceptTypes[0] = "javax.interceptor.InvocationContext";
        Object denyAllInterceptBuilder = startupContext.getValue("proxykey97");
        Object denyAllInterceptCheck = startupContext.getValue("proxykey95");
        recorder.addMethod((RuntimeValue) denyAllInterceptBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", denyAllInterceptTypes, (SecurityCheck) denyAllInterceptCheck);
        // An empty type array describes a method with no parameters; here that is the no-argument
        // constructor, which uses the JVM name <init>.
        __stack_variables[6] = new String[0];
        Object permitAllInitBuilder = startupContext.getValue("proxykey97");
        String[] permitAllInitParams = (String[]) __stack_variables[6];
        Object permitAllInitCheck = startupContext.getValue("proxykey90");
        recorder.addMethod((RuntimeValue) permitAllInitBuilder, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", permitAllInitParams, (SecurityCheck) permitAllInitCheck);
        __stack_variables[7] = new String[0];
        Object denyAllInitBuilder = startupContext.getValue("proxykey97");
        String[] denyAllInitParams = (String[]) __stack_variables[7];
        Object denyAllInitCheck = startupContext.getValue("proxykey94");
        recorder.addMethod((RuntimeValue) denyAllInitBuilder, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", denyAllInitParams, (SecurityCheck) denyAllInitCheck);
        __stack_variables[8] = new String[0];
        Object rolesAllowedInitBuilder = startupContext.getValue("proxykey97");
        String[] rolesAllowedInitParams = (String[]) __stack_variables[8];
        Object rolesAllowedInitCheck = startupContext.getValue("proxykey88");
        recorder.addMethod((RuntimeValue) rolesAllowedInitBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", rolesAllowedInitParams, (SecurityCheck) rolesAllowedInitCheck);
        __stack_variables[9] = new String[1];
        String[] rolesAllowedInterceptTypes = (String[]) __stack_variables[9];
        rolesAllowedInterceptTypes[0] = "javax.interceptor.InvocationContext";
        Object rolesAllowedInterceptBuilder = startupContext.getValue("proxykey97");
        Object rolesAllowedInterceptCheck = startupContext.getValue("proxykey89");
        recorder.addMethod((RuntimeValue) rolesAllowedInterceptBuilder, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", rolesAllowedInterceptTypes, (SecurityCheck) rolesAllowedInterceptCheck);
        __stack_variables[10] = new String[0];
        Object authenticatedInitBuilder = startupContext.getValue("proxykey97");
        String[] authenticatedInitParams = (String[]) __stack_variables[10];
        Object authenticatedInitCheck = startupContext.getValue("proxykey92");
        recorder.addMethod((RuntimeValue) authenticatedInitBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", authenticatedInitParams, (SecurityCheck) authenticatedInitCheck);
        __stack_variables[11] = new String[1];
        String[] authenticatedInterceptTypes = (String[]) __stack_variables[11];
        authenticatedInterceptTypes[0] = "javax.interceptor.InvocationContext";
        Object authenticatedInterceptBuilder = startupContext.getValue("proxykey97");
        Object authenticatedInterceptCheck = startupContext.getValue("proxykey93");
        recorder.addMethod((RuntimeValue) authenticatedInterceptBuilder, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", authenticatedInterceptTypes, (SecurityCheck) authenticatedInterceptCheck);
        Object builder = startupContext.getValue("proxykey97");
        // The builder is read from proxykey97 once more, the same key used by every addMethod call
        // above.
        recorder.create((RuntimeValue) builder);
    }
}
