/*
 * Gives out one shared ConfigSource object through the static instance field.
 */
package app.messaging;

import config.ConfigSource;

public final class DefaultConfigSource implements ConfigSource {
    public static final DefaultConfigSource instance = new DefaultConfigSource();
}
