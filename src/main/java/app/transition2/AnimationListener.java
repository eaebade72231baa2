/*
 * Declares a pair of callbacks for an animation's start and end.
 */
package app.transition2;

public interface AnimationListener {


    void onStart();


    void onEnd();
}
