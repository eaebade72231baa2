/*
 * Turns a named JSON object into an AdResponse, throwing ParseException when parsing fails.
 */
package ads.core;

import org.json.JSONObject;

public interface JsonResponseParser {
  AdResponse parseResponse(String name, JSONObject json) throws ParseException;
}
