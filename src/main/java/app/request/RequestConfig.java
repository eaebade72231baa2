package app.request;

import app.options.RequestPolicy;

/**
 * Configuration for the Request class.
 */
final public class RequestConfig {

  /**
   * All settings are final, so a built config never changes, though the policy object itself is
   * shared, not copied.
   */
  public final boolean enabled;
  public final boolean compressed;
  public final boolean lazy;
  public final boolean strict;

  public final int threads;
  public final int capacity;
  public final int retention;

  public final RequestPolicy policy;

  /**
   * Private constructor to enforce the use of the Builder.
   *
   * @param builder The builder to construct the request from.
   */
  private RequestConfig(Builder builder) {
    // Values are read through the Builder's static getters, so a config holds the builder's state
    // at the moment build was called.
    this.enabled     = Builder.isEnabled(builder);
    this.capacity    = Builder.getCapacity(builder);
    this.compressed  = Builder.isCompressed(builder);
    this.threads     = Builder.getThreads(builder);
    this.policy      = Builder.getPolicy(builder);
    this.lazy        = Builder.isLazy(builder);
    this.strict      = Builder.isStrict(builder);
    this.retention   = Builder.getRetention(builder);
  }

  /**
   * Get the number of threads of the request.
   *
   * @return The number of threads.
   */
  public int getThreads() {
    return threads;
  }

  /**
   * Get the capacity of the request.
   *
   * @return The capacity of the request.
   */
  public int getCapacity() {
    return capacity;
  }

  /**
   * Get the policy of the request.
   *
   * @return The policy of the request.
   */
  public RequestPolicy getPolicy() {
    return policy;
  }

  /**
   * Check if the request is compressed.
   *
   * @return true if the request is compressed, false otherwise
   */

  public boolean isCompressed() {
    return compressed;
  }

  /**
   * Check if the request is enabled.
   *
   * @return true if the request is enabled, false otherwise
   */

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Get the retention of the request.
   *
   * @return The retention of the request.
   */
  public final int getRetention() {
    return retention;
  }

  /**
   * Check if the request is strict.
   *
   * @return true if the request is strict, false otherwise.
   */
  public final boolean isStrict() {
    return strict;
  }

  /**
   * Check if the request is lazy.
   *
   * @return true if the request is lazy, false otherwise.
   */
  public final boolean isLazy() {
    return lazy;
  }

  /**
   * Builder for the RequestConfig class.
   */
  public final static class Builder {

    /**
     * Defaults used when a setter is never called: everything disabled, one thread, zero capacity
     * and retention.
     */
    public boolean enabled  = false;
    public boolean lazy     = false;
    public boolean strict   = false;
    public boolean compressed = false;

    public int capacity  = 0;
    public int threads   = 1;
    public int retention = 0;

    /**
     * Stays null unless setPolicy is called, so getPolicy on the built config can return null.
     */
    public RequestPolicy policy;

    /**
     * Set the retention of the request.
     *
     * @param retention The retention of the request.
     * @param strict If the request is strict or not.
     *
     * @return The builder.
     */
    public Builder setRetention(int retention, boolean strict) {
      // Strict has no setter of its own and is only set together with retention; callers changing
      // one must pass the other.
      this.strict    = strict;
      this.retention = retention;
      return this;

    }

    /**
     * Set the threads of the request.
     *
     * @param threads The threads of the request.
     *
     * @return The builder.
     */
    public Builder setThreads(int threads) {
      // No range check is made; zero or negative thread counts are stored as given.
      this.threads = threads;
      return this;
    }

    /**
     * Set the capacity of the request.
     *
     * @param capacity The capacity of the request.
     *
     * @return The builder.
     */
    public Builder setCapacity(int capacity) {
      // Stored unchecked, so a negative capacity passes through to the config.
      this.capacity = capacity;
      return this;
    }

    /**
     * Set if the request is lazy or not.
     *
     * @param lazy If the request is lazy or not.
     *
     * @return The builder.
     */

    public Builder setLazy(boolean lazy) {
      this.lazy = lazy;
      return this;
    }

    /**
     * Set the request is compressed.
     *
     * @param compressed Whether the request is compressed.
     *
     * @return The builder.
     */
    public Builder setCompressed(boolean compressed) {
      this.compressed = compressed;
      return this;
    }

    /**
     * Set the enabled status of the request.
     *
     * @param enabled The enabled status of the request.
     *
     * @return The builder.
     */
    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Set the policy of the request.
     *
     * @param newPolicy The policy of the request.
     *
     * @return The builder.
     */
    public Builder setPolicy(RequestPolicy newPolicy) {
      this.policy = newPolicy;
      return this;
    }

    /**
     * Get the threads of the request.
     *
     * @param builder The builder to get the threads from.
     *
     * @return The threads of the request.
     */
    public static int getThreads(Builder builder) {
      // These static readers exist only so the private constructor can copy the builder's fields.
      return builder.threads;
    }

    /**
     * Get the retention of the request.
     *
     * @param builder The builder to get the retention from.
     *
     * @return The retention of the request.
     */
    public static int getRetention(Builder builder) {
      return builder.retention;
    }

    /**
     * Get the capacity of the request.
     *
     * @param builder The builder to get the capacity from.
     *
     * @return The capacity of the request.
     */
    public static int getCapacity(Builder builder) {
      return builder.capacity;
    }

    /**
     * Get the policy of the request.
     *
     * @param builder The builder to get the policy from.
     *
     * @return The policy of the request.
     */
    public static RequestPolicy getPolicy(Builder builder) {
      return builder.policy;
    }

    /**
     * Check if the request is enabled.
     *
     * @param builder The builder to check if the request is enabled.
     *
     * @return true if the request is enabled, false otherwise
     */
    public static boolean isEnabled(Builder builder) {
      return builder.enabled;
    }

    /**
     * Check if the request is strict.
     *
     * @param builder The builder to check if the request is strict.
     *
     * @return true if the request is strict, false otherwise
     */
    public static boolean isStrict(Builder builder) {
      return builder.strict;
    }

    /**
     * Check if the request is lazy.
     *
     * @param builder The builder to check if the request is lazy.
     *
     * @return true if the request is lazy, false otherwise
     */
    public static boolean isLazy(Builder builder) {
      return builder.lazy;
    }

    /**
     * Check if the request is compressed.
     *
     * @param builder The builder to check if the request is compressed.
     *
     * @return true if the request is compressed, false otherwise
     */
    public static boolean isCompressed(Builder builder) {
      return builder.compressed;
    }

    /**
     * Builds the request.
     *
     * @return The request.
     */
    public RequestConfig build() {
      // Each call makes a new config; setter calls after build do not affect configs already
      // built.
      return new RequestConfig(this);
    }
  }

}
