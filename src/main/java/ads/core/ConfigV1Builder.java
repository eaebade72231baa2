/*
 * Builder for ConfigV1Message that starts from its default instance.
 */
package ads.core;

public final class ConfigV1Builder extends GeneratedBuilder implements MessageBuilder {
  public ConfigV1Builder(VersionedBuilderFactory factory) {
    super(ConfigV1Message.getDefaultInstance());
  }
}
