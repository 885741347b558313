/*
 * Builds two configurations in a fixed order, each replacing the other as the current one, and
 * prints lookups from the second, runtime configuration.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

/**
 * Start: builds the static-init configuration, then the runtime one, and prints the properties
 * named as arguments as the runtime configuration resolves them.
 */
public final class Main {
    /** Builds one configuration with the given customizer and makes it the current one. */
    static SmallRyeConfig build(final SmallRyeConfigBuilderCustomizer customizer) {
        final SmallRyeConfig config = ConfigUtils.configBuilder().withCustomizers(customizer).build();
        // Each call replaces whatever configuration was current, so after start the runtime one
        // stays current.
        QuarkusConfigFactory.setConfig(config);
        return config;
    }

    /**
     * The static-init configuration must be current first: RunTimeConfigCustomizer takes the
     * build-time mapping instances from it.
     */
    static SmallRyeConfig start() {
        build(new StaticInitConfigCustomizer());
        return build(new RunTimeConfigCustomizer());
    }

    public static void main(final String[] args) {
        // Any configuration error from either build propagates out of main before anything is
        // printed.
        final SmallRyeConfig config = start();
        for (final String name : args) {
            // A name with no value prints as name=null rather than failing.
            System.out.println(name + "=" + config.getConfigValue(name).getValue());
        }
    }
}
