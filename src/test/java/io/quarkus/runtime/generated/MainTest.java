/*
 * Checks the two configuration builds that Main chains: the static-init one carries defaults and
 * only build-time mappings, and the runtime one adds runtime mappings while reusing the very same
 * build-time instances. Tests feed values through system properties or a temporary properties file
 * and read them back as raw values or through mappings. Because each build becomes the current
 * configuration and system properties are process-wide, every test runs between a snapshot and a
 * restore of both.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.picocli.runtime.PicocliConfiguration;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.qute.runtime.QuteRuntimeConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.ConfigConfig;
import io.quarkus.runtime.LaunchConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.init.InitRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * Build-time mappings: each must resolve in the static-init configuration and be the identical
     * instance in the runtime one.
     */
    static final List<Class<?>> BUILD_TIME = List.of(QuteConfig.class, LocalesBuildTimeConfig.class,
            ApplicationConfig.class, JacksonBuildTimeConfig.class, LogBuildTimeConfig.class, LiveReloadConfig.class);
    /**
     * Runtime mappings, checked only on the runtime configuration.
     */
    static final List<Class<?>> RUN_TIME = List.of(ShutdownConfig.class, LogRuntimeConfig.class,
            QuteRuntimeConfig.class, PicocliConfiguration.class, BannerRuntimeConfig.class, ConfigConfig.class,
            InitRuntimeConfig.class, LaunchConfig.class, ConsoleRuntimeConfig.class, ThreadPoolConfig.class);

    private Properties saved;

    // System properties and the current configuration are global: each test restores both.
    @BeforeEach
    void saveProperties() {
        // Cloning takes a snapshot; keeping the live object would record the changes each test
        // makes through System.setProperty.
        saved = (Properties) System.getProperties().clone();
    }

    @AfterEach
    void restore() {
        // Swapping the whole object back also drops keys a test added, such as
        // quarkus.config.locations.
        System.setProperties(saved);
        // Main.build leaves its result current, so clearing it keeps one test's configuration from
        // reaching the next.
        QuarkusConfigFactory.setConfig(null);
    }

    @Test
    void staticInitHasDefaultsAndOnlyBuildTimeMappings() {
        final SmallRyeConfig staticInit = Main.build(new StaticInitConfigCustomizer());
        // No properties are set here, so these values are the static-init defaults.
        assertEquals("WARN", staticInit.getRawValue("quarkus.log.level"));
        assertEquals("false", staticInit.getRawValue("quarkus.banner.enabled"));
        assertEquals("prod", staticInit.getRawValue("quarkus.profile"));
        for (final Class<?> mapping : BUILD_TIME) {
            assertNotNull(staticInit.getConfigMapping(mapping), mapping.getName());
        }
        // Runtime mappings are not registered before the runtime build, so the lookup throws.
        assertThrows(NoSuchElementException.class, () -> staticInit.getConfigMapping(LogRuntimeConfig.class));
    }

    @Test
    void runTimeHasItsMappingsAndTakesOverBuildTimeInstances() {
        final SmallRyeConfig staticInit = Main.build(new StaticInitConfigCustomizer());
        final SmallRyeConfig runTime = Main.build(new RunTimeConfigCustomizer());
        for (final Class<?> mapping : RUN_TIME) {
            assertNotNull(runTime.getConfigMapping(mapping), mapping.getName());
        }
        // The runtime mappings read the same defaults, WARN and false.
        assertEquals("WARN", runTime.getConfigMapping(LogRuntimeConfig.class).level().getName());
        assertEquals(false, runTime.getConfigMapping(BannerRuntimeConfig.class).enabled());
        for (final Class<?> mapping : BUILD_TIME) {
            // assertSame needs identical objects, which holds only because the static-init build
            // ran first and was current.
            assertSame(staticInit.getConfigMapping(mapping), runTime.getConfigMapping(mapping), mapping.getName());
        }
    }

    @Test
    void bothConfigurationsConvertWithSharedConverters() {
        // Set before either build so both configurations see the values.
        System.setProperty("quarkus.log.file.rotation.max-file-size", "10M");
        System.setProperty("quarkus.shutdown.timeout", "5s");
        final SmallRyeConfig staticInit = Main.build(new StaticInitConfigCustomizer());
        final SmallRyeConfig runTime = Main.build(new RunTimeConfigCustomizer());
        for (final SmallRyeConfig config : List.of(staticInit, runTime)) {
            // Both configurations hold the same converter objects from SharedConfig.
            assertSame(SharedConfig.memorySizeConverter, config.getConverter(MemorySize.class).orElseThrow());
            assertSame(SharedConfig.durationConverter, config.getConverter(Duration.class).orElseThrow());
        }
        // 10M is read with a binary multiplier: 10 × 1024 × 1024 = 10485760 bytes.
        assertEquals(10L * 1024 * 1024,
                runTime.getConfigMapping(LogRuntimeConfig.class).file().rotation().maxFileSize().asLongValue());
        assertEquals(Duration.ofSeconds(5), runTime.getConfigMapping(ShutdownConfig.class).timeout().orElseThrow());
    }

    @Test
    void propertiesLocationOverridesDefaultsAndAddsValues(@TempDir final Path dir) throws Exception {
        final Path file = Files.writeString(dir.resolve("app.properties"),
                "quarkus.log.level=DEBUG\ngreeting=hello\n");
        // A file URI is given; its DEBUG beats the WARN default, and its unmapped greeting key is
        // still readable as a raw value.
        System.setProperty("quarkus.config.locations", file.toUri().toString());
        final SmallRyeConfig runTime = Main.start();
        assertEquals("DEBUG", runTime.getConfigMapping(LogRuntimeConfig.class).level().getName());
        assertEquals("hello", runTime.getRawValue("greeting"));
    }

    @Test
    void rejectedValueStopsRunTimeBuild() {
        System.setProperty("quarkus.log.level", "NOPE");
        // The runtime build fails as a whole, and the message names the offending property.
        final ConfigValidationException error = assertThrows(ConfigValidationException.class, Main::start);
        assertTrue(error.getMessage().contains("quarkus.log.level"), error.getMessage());
    }
}
