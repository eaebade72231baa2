/*
 * Abstract request whose subclasses supply a label, key, value and source, plus a callback
 * interface that is handed a finished request.
 */
package app.request;

import app.options.RequestSource;

public abstract class Request {

  public static abstract class ResponseTag {}

  public static abstract class RequestFlags {}


  public abstract String getLabel();

  public abstract String getKey();

  public abstract Object getValue();

  public abstract RequestSource getSource();


  /**
   * Callback that receives a request.
   */
  public interface Callback { public void onComplete(Request request); }
}
