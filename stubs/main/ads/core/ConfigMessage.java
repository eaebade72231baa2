// Stand-in for an ad-SDK internal type that ads/core names (play-services-ads is not served).
// Only the members ads/core calls.
package ads.core;

public class ConfigMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    public String name;
    public int kind;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigMessage message, String name) {
        message.name = name;
    }

    public static void setKind(ConfigMessage message, int kind) {
        message.kind = kind;
    }
}
