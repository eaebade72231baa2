package container;

/**
 * Base of the containers ({@link app.base.BaseContainer}); it declares no members.
 */
public abstract class ContainerBase {
}
