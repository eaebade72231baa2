/*
 * Builds ConfigMessage values starting from its default instance; each setter calls copyOnWrite
 * before writing name or kind into instance and returns this, so calls can be chained.
 */
package ads.core;

public final class ConfigBuilder extends GeneratedBuilder implements MessageBuilder {
  public ConfigBuilder() {
    super(ConfigMessage.getDefaultInstance());
  }

  public final ConfigBuilder setName(String name) {
    copyOnWrite();
    ConfigMessage.setName((ConfigMessage) this.instance, name);
    return this;
  }

  public final ConfigBuilder setKind(int kind) {
    copyOnWrite();
    ConfigMessage.setKind((ConfigMessage) this.instance, kind);
    return this;
  }

  public ConfigBuilder(ConfigBuilderFactory factory) {
    super(ConfigMessage.getDefaultInstance());
  }
}
