/*
 * Extends RobolectricTestRunner for the tests that talk to the Backend servers. The constructor
 * starts the Backend and turns a failure into an InitializationError, so the class fails before
 * any test runs. Classes under backend. are left out of the Robolectric class loader, so they load
 * once outside the sandbox and are not instrumented. Before each test, after Robolectric's own
 * setup, Device.prepare is called inside the sandbox.
 */
package com.valdator.mchatmessenger.xmpp.standin;

import backend.Backend;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test under Robolectric against the stand-in servers: starts them once per JVM and keeps
 * their classes out of the sandbox, so every sandbox talks to the same servers and they keep real
 * time. Before each test the device gets what a phone has (start/Device.prepare).
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            Backend.start();
        } catch (Exception e) {
            // Wrapping the exception reports it as a setup failure of the whole class.
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Excluded packages come from the normal class loader, so each sandbox sees the same
        // static Backend.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // super runs first so the sandbox's application exists before Device.prepare uses it.
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Device is loaded through the sandbox class loader and called by reflection, so it runs
        // against the sandbox's copy of the program's classes.
        sandbox.getRobolectricClassLoader().loadClass("com.valdator.mchatmessenger.start.Device")
                .getMethod("prepare").invoke(null);
    }
}
