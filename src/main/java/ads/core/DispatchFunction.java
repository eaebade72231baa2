/*
 * Function that saves the incoming AdRequest to store and returns the same request, so a chain can
 * go on with it.
 */
package ads.core;

public final class DispatchFunction implements ThrowingFunction {
  public final Store store;

  public DispatchFunction(Store store) {
    this.store = store;
  }

  @Override
  public final Object apply(Object input) throws Exception {
    AdRequest entity = (AdRequest) input;
    this.store.save(entity);
    return entity;
  }
}
