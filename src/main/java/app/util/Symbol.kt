/*
 * Holds a name and prints it in angle brackets, so "done" prints as <done>.
 */
package app.util

class Symbol(
  val symbol: String
) 
{

  override fun toString(): String {
    return "<" + this.symbol + ">"
  }
  
}
