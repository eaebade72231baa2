/*
 * Builder for ConfigV2Message that starts from its default instance.
 */
package ads.core;

public final class ConfigV2Builder extends GeneratedBuilder implements MessageBuilder {
  public ConfigV2Builder(VersionedBuilderFactory factory) {
    super(ConfigV2Message.getDefaultInstance());
  }
}
